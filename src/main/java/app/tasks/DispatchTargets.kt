/*
 * Plain state holders that RunnableDispatcher tags read or write. Only WorkFuture has logic of its
 * own: a result that is set once, with listeners queued until then, each run on the executor it
 * came with.
 */
package app.tasks

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.work.TagLogger
import kotlinx.coroutines.Job
import java.util.concurrent.Executor

/*
 * Targets of RunnableDispatcher's library tags, with only the members those tags use. The real
 * library classes keep these members private, or the served library versions lack them.
 */

/** A list entry whose pending remeasure runs once (tag 1). */
class RemeasureListEntry {
    var pendingRunnable: Runnable? = null
}

/** Holds work an activity left pending until it can run (tag 2). */
class ActivityHelper {
    var pending: Runnable? = null

    companion object {
        /**
         * pending is cleared before the task runs, so a stored task runs at most once here, and a
         * new task that the running task stores is kept. With nothing pending, this does nothing.
         */
        fun runPending(helper: ActivityHelper) {
            val task = helper.pending
            helper.pending = null
            task?.run()
        }
    }
}

/** Counts started and resumed activities for the process lifecycle (tag 8). */
class ProcessLifecycleOwner : LifecycleOwner {
    var startedCounter = 0
    var resumedCounter = 0
    var pauseSent = true
    var stopSent = true
    val registry = LifecycleRegistry(this)

    override fun getLifecycle() = registry
}

/** A result set once; listeners run on their executors when it is set (tags 10 and 11). */
class WorkFuture {
    /**
     * set accepts only non-null results, so null always means the result is not yet set.
     */
    @Volatile
    var value: Any? = null
    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    /**
     * The first call stores the result and returns true; later calls return false. Listeners are
     * copied and cleared inside the lock but run after it, so no listener runs while the lock is
     * held.
     */
    fun set(result: Any): Boolean {
        val pending = synchronized(listeners) {
            if (value != null) return false
            value = result
            ArrayList(listeners).also { listeners.clear() }
        }
        for ((listener, executor) in pending) executor.execute(listener)
        return true
    }

    /**
     * The check and the add share the lock with set, so a listener is either queued before set
     * copies the list or run here at once; none is lost.
     */
    fun addListener(listener: Runnable, executor: Executor) {
        synchronized(listeners) {
            if (value == null) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }
}

/** A coroutine worker's result future and the job running its work (tag 10). */
class CoroutineWorker {
    val future = WorkFuture()
    val job = Job()
}

/** A worker that starts its delegate only while the work's constraints hold (tag 11). */
class ConstraintTrackingWorker(val applicationContext: Context, val workerParameters: WorkerParameters) {
    /**
     * These four read through workerParameters on every access rather than caching values.
     */
    val inputData get() = workerParameters.inputData
    val id get() = workerParameters.id
    val backgroundExecutor get() = workerParameters.backgroundExecutor
    val workerFactory get() = workerParameters.workerFactory
    val lock = Any()
    @Volatile
    var areConstraintsUnmet = false
    var delegate: ListenableWorker? = null
    val future = WorkFuture()
}

/** A carousel's layout manager, whose keylines follow its view's size (tag 17). */
class CarouselLayoutManager(val view: View) {
    /**
     * Only requests a layout pass on the view; nothing is computed here.
     */
    fun refreshKeylineState() {
        view.requestLayout()
    }
}

/** The minimum priority the WorkManager logger writes (tag 11). */
val TagLogger.loggingLevel: Int
    get() = level
