/*
 * The dispatcher is built once from the executor, so coroutines dispatched on it run on that
 * executor's threads.
 */
package app.executors

import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/** WorkManager's background executor as a coroutine dispatcher. */
class TaskExecutor(executor: Executor) {
    val taskCoroutineDispatcher = executor.asCoroutineDispatcher()
}
