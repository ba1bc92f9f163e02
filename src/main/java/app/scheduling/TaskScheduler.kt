/*
 * Bundles the three WorkManager pieces its users need and builds them from the process-wide
 * WorkManagerImpl.
 */
package app.scheduling

import android.content.Context
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import app.executors.TaskExecutor

/** WorkManager's database, the context its constraint trackers read and its task executor. */
class TaskScheduler(val workDatabase: WorkDatabase, val trackers: Context, val taskExecutor: Any) {
    companion object {
        /**
         * Each call builds a new instance from WorkManagerImpl's database, the application context
         * rather than the context passed in, and a TaskExecutor that wraps the manager's
         * background executor.
         */
        fun getInstance(context: Context): TaskScheduler {
            val workManager = WorkManagerImpl.getInstance(context)
            return TaskScheduler(
                workManager.workDatabase,
                context.applicationContext,
                TaskExecutor(workManager.workTaskExecutor.backgroundExecutor),
            )
        }
    }
}
