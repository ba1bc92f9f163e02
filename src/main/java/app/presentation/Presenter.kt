/*
 * A single method, submit, that takes a Runnable such as NoOpRunnable.
 */
package app.presentation

/** Takes a task to run (RunnableDispatcher tag 16). */
interface Presenter {
    fun submit(task: Runnable)
}
