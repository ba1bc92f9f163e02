/*
 * Its run does nothing, whatever kind and target hold.
 */
package app.callbacks

/** The task RunnableDispatcher tag 16 submits for its holder; kind 9 has no work of its own. */
class NoOpRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {}
}
