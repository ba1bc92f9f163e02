/*
 * execute returns only after the command finishes, and anything the command throws reaches the
 * caller.
 */
package app.runner

import java.util.concurrent.Executor

/** Kind 1 runs each task at once on the calling thread. */
class CallingThreadExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
