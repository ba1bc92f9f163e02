/*
 * Decides on a background dispatcher whether a work's constraints block it. listen launches a new
 * job that asks the tracker once and, when the constraints are not met, sets the worker's
 * areConstraintsUnmet flag under the worker's lock.
 */
package app.connectivity

import android.content.Context
import androidx.work.impl.model.WorkSpec
import app.tasks.ConstraintTrackingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Tells whether a work's constraints hold; only work without constraints counts as met here. */
class ConstraintTracker(val context: Context) {
    fun areAllConstraintsMet(workSpec: WorkSpec): Boolean = !workSpec.hasConstraints()
}

/** Watches a work's constraints for its worker and marks them unmet when they lapse. */
object ConstraintsFactory {
    fun listen(
        tracker: ConstraintTracker,
        workSpec: WorkSpec,
        dispatcher: CoroutineDispatcher,
        worker: ConstraintTrackingWorker,
    ): Job = CoroutineScope(dispatcher).launch {
        // The check runs only once, and a met result leaves the flag untouched.
        if (!tracker.areAllConstraintsMet(workSpec)) {
            synchronized(worker.lock) { worker.areConstraintsUnmet = true }
        }
    }
}
