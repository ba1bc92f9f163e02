/*
 * Runs one of many small UI, lifecycle and background-work actions, chosen by an integer tag fixed
 * at construction and applied to an untyped target that each branch casts to the type it expects.
 * A caller posts or schedules an instance, and run() performs exactly one branch and returns. Tag
 * 11 builds another instance with tag 12 and registers it on a worker's future, so that branch
 * relies on tag 12 to cancel a Job once the future completes. Tags with no branch of their own,
 * including 3 and 18, fall to the last branch, which treats the target as a ScopeHolder.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.NoOpRunnable
import app.compat.ActivityLifecycleCallback
import app.compat.ActivityRecreateCompat
import app.connectivity.ConstraintTracker
import app.connectivity.ConstraintsFactory
import kotlinx.coroutines.Job
import app.dropdown.DropdownHelper
import app.dropdown.DropdownTextHolder
import app.executors.TaskExecutor
import app.futures.FutureCancellation
import app.logging.LogTag
import app.posting.PostRunnable
import app.presentation.Presenter
import app.presenters.PresenterHolder
import app.recordings.LanguageAdapter
import app.speech.RecognizerLanguagesReceiver
import app.runner.CallingThreadExecutor
import app.runner.SwitchRunnable
import app.scheduling.TaskScheduler
import app.scope.ScopeHolder
import app.sidesheet.SideSheetBehavior
import app.sidesheet.SideSheetHolder
import app.speech.SpeechOptions
import app.startup.FragmentState
import app.startup.TransitionViews
import app.sync.SyncStateTracker
import app.tts.handlers.ReviewTaskListener
import androidx.work.ListenableWorker.Result.Failure
import androidx.work.ListenableWorker.Result.Retry
import app.work.TagLogger
import com.sellefen.tts.views.activites.MainActivity
import com.sellefen.tts.views.activites.SpeechToTextActivity
import com.sellefen.tts.views.fragments.FilesFragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.sellefen.tts.views.fragments.LanguageFragment
import com.google.android.material.textfield.TextInputLayout

/**
 * Because target is typed Any, a target that does not match the type its tag's branch casts to
 * fails with ClassCastException only when run() executes, not at construction.
 */
class RunnableDispatcher(val tag: Int, val target: Any) : Runnable {
    override fun run() {
        when (tag) {
            // Tag 0 asks the activity to rebuild its options menu, so the menu callbacks run again
            // the next time the menu is prepared.
            0 -> {
                (target as FragmentActivity).invalidateOptionsMenu()
                return
            }
            1 -> {
                val entry = target as RemeasureListEntry
                val scheduledRunnable = entry.pendingRunnable
                // The pending runnable runs at most once per stored value, because it is cleared
                // after running. A second dispatch with the same entry does nothing until a new
                // runnable is stored. If run() throws, the field keeps its value.
                if (scheduledRunnable != null) {
                    scheduledRunnable.run()
                    entry.pendingRunnable = null
                }
                return
            }
            2 -> {
                ActivityHelper.runPending(target as ActivityHelper)
                return
            }
            // Tag 4 recreates the activity unless it is already finishing, in which case nothing
            // happens.
            4 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    // From API 28 onward the platform recreate() is used directly. Older versions
                    // try a reflective path first.
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate()
                    } else {
                        val isApi26or27 =
                            Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                        val relaunchMethod = ActivityRecreateCompat.relaunchActivityMethod
                        run {
                            // The reflective path is skipped in two cases: on API 26 or 27 when
                            // the relaunch method was not found, or on any version when neither
                            // stop method was found. Both cases fall through to the plain
                            // recreate() at the end.
                            if ((isApi26or27 && relaunchMethod == null) || (ActivityRecreateCompat.stopActivityMethod == null && ActivityRecreateCompat.stopActivityLegacyMethod == null)) {
                            } else {
                                try {
                                    // A null token or activity thread leaves the run block early,
                                    // which also ends at the plain recreate() below.
                                    val token = ActivityRecreateCompat.tokenField.get(activity) ?: return@run
                                    val activityThread = ActivityRecreateCompat.mainThreadField[activity] ?: return@run

                                    val application = activity.application
                                    val callbacks = ActivityLifecycleCallback(activity)
                                    // The callbacks are registered before the relaunch. The
                                    // finally block below posts a second PostRunnable carrying the
                                    // application and callbacks, whether or not the relaunch
                                    // throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)

                                    val mainThreadHandler: Handler = ActivityRecreateCompat.mainHandler

                                    try {
                                        // Posting to the main handler defers this PostRunnable to
                                        // a later main-thread turn, after the current call has
                                        // returned.
                                        mainThreadHandler.post(
                                            PostRunnable(
                                                callbacks,
                                                token,
                                                2,
                                            ),
                                        )

                                        try {
                                            if (isApi26or27) {
                                                // On API 26 and 27 the relaunch method is invoked on
                                                // the activity thread with the token and fixed
                                                // arguments. The !! holds because the check above
                                                // already excluded a null method on these versions.
                                                relaunchMethod!!.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false as Boolean,
                                                    null,
                                                    null,
                                                    false,
                                                    false as Boolean,
                                                )
                                            } else {
                                                // Below API 26 the reflective relaunch is not used,
                                                // and recreate() runs while the callbacks are
                                                // registered.
                                                activity.recreate()
                                            }
                                        } finally {
                                            mainThreadHandler.post(
                                                PostRunnable(
                                                    application,
                                                    callbacks,
                                                    3,
                                                ),
                                            )
                                        }
                                        // Returning here skips the trailing recreate(), so a
                                        // completed relaunch is not followed by a second
                                        // recreation. If the post, the relaunch or the finally
                                        // block throws, the catch swallows it and control reaches
                                        // recreate() below.
                                        return
                                    } catch (unused: Throwable) {
                                        // Falls back to recreate() below
                                    }
                                } catch (ignored: Throwable) {
                                    /* Falls back to recreate() below */
                                }
                            }
                        }
                        // Reached whenever the reflective relaunch is unavailable or failed
                        activity.recreate()
                    }
                }
                return
            }
            5 -> {
                val v = target as View
                (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(v, 0)
                return
            }
            6 -> {
                val views = target as ArrayList<View>
                // Tag 6 passes INVISIBLE rather than GONE, so the listed views disappear but keep
                // their layout space. The cast does not check the element types.
                TransitionViews.setVisibility(View.INVISIBLE, views)
                return
            }
            7 -> {
                val fragment = target as FragmentState
                // Tag 7 restores the saved view state and then clears it, so the same state is not
                // applied twice. If restore throws, the state is kept.
                fragment.viewOwner.stateController.restore(fragment.savedViewState)
                fragment.savedViewState = null
                return
            }
            8 -> {
                val owner = target as ProcessLifecycleOwner
                // Tag 8 keeps pause before stop. ON_PAUSE is sent only when resumedCounter is
                // zero, and ON_STOP only when startedCounter is zero and a pause was sent.
                // Example: resumed 0 and started 1 sends only ON_PAUSE, while both at 0 sends
                // ON_PAUSE then ON_STOP.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    // stopSent is set only after the stop event has been dispatched.
                    owner.stopSent = true
                }
                return
            }
            9 -> {
                val tracker = target as SyncStateTracker
                // Tag 9 clears the pending flag and resets the observer under the tracker's lock,
                // so code holding the same lock sees both changes together. The return inside
                // synchronized still releases the lock.
                synchronized(tracker.lock) {
                    tracker.syncPending = false
                    tracker.observer.reset()
                    return
                }
            }
            10 -> {
                val worker = target as CoroutineWorker
                // Tag 10 cancels the job only when the future holds a cancellation. Any other
                // state leaves the job running.
                if (worker.future.value is FutureCancellation) {
                    worker.job.cancel(null)
                }
                return
            }
            11 -> {
                val worker = target as ConstraintTrackingWorker
                // For tag 11, a cancelled future ends the branch before any delegate is created.
                if (worker.future.value is FutureCancellation) {
                    return
                }
                val inputClassName =
                    worker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = TagLogger.getInstance()
                // A missing or empty class name fails the work with Failure rather than Retry.
                if (inputClassName.isNullOrEmpty()) {
                    logger.error(LogTag.TAG, "No worker to delegate to.")
                    worker.future.set(Failure())
                    return
                } else {
                    val delegate = worker.workerFactory.createWorkerWithDefaultFallback(
                        worker.applicationContext,
                        inputClassName,
                        worker.workerParameters,
                    )
                    // The delegate is stored before the null check, so a null result also replaces
                    // any earlier delegate.
                    worker.delegate = delegate
                    when (delegate) {
                        null -> {
                            logger.debug(LogTag.TAG, "No worker to delegate to.")
                            worker.future.set(Failure())
                            return
                        }
                        else -> {
                            val db = TaskScheduler.getInstance(worker.applicationContext)
                            val workSpecDao = db.workDatabase.workSpecDao()
                            val id = worker.id.toString()
                            // When no work spec is stored for this worker's id, the work fails.
                            val workSpec = workSpecDao.getWorkSpec(id) ?: run {
                                worker.future.set(Failure())
                                return
                            }
                            val tracker = ConstraintTracker(db.trackers)
                            val listener = ConstraintsFactory.listen(
                                tracker,
                                workSpec,
                                (db.taskExecutor as TaskExecutor).taskCoroutineDispatcher,
                                worker,
                            )
                            // A tag-12 dispatcher is registered on the worker's future, so the
                            // listener is cancelled once that future completes. For this to work,
                            // the listener must be a Job, because tag 12 casts it to one.
                            worker.future.addListener(
                                RunnableDispatcher(12, listener),
                                CallingThreadExecutor(1),
                            )
                            // Constraints are checked once here. If they are met, the delegate
                            // starts; if not, a retry is requested.
                            when (tracker.areAllConstraintsMet(workSpec)) {
                                true -> {
                                    logger.debug(
                                        LogTag.TAG,
                                        "Constraints met for delegate $inputClassName",
                                    )
                                    try {
                                        val delegated = worker.delegate
                                        // The delegate is read back from the field, and the !!
                                        // relies on it still holding the non-null value stored
                                        // above.
                                        val innerFuture = delegated!!.startWork()
                                        // On this path the outer future is not set here. Its
                                        // follow-up is left to the SwitchRunnable added to the
                                        // inner future, which runs on the background executor.
                                        innerFuture.addListener(
                                            SwitchRunnable(worker, 12, innerFuture),
                                            worker.backgroundExecutor,
                                        )
                                        return
                                    } catch (throwable: Throwable) {
                                        val TAG: String = LogTag.TAG
                                        val message =
                                            "Delegated worker $inputClassName threw exception in startWork."
                                        // The stack trace is logged only when the logger's level
                                        // is DEBUG or lower.
                                        if (logger.loggingLevel <= Log.DEBUG) {
                                            Log.d(TAG, message, throwable)
                                        }
                                        // Under the worker's lock, an exception from startWork
                                        // becomes Retry when the worker has marked its constraints
                                        // unmet, and Failure otherwise.
                                        synchronized(worker.lock) {
                                            when {
                                                worker.areConstraintsUnmet -> {
                                                    logger.debug(
                                                        TAG,
                                                        "Constraints were unmet, Retrying.",
                                                    )
                                                    worker.future.set(Retry())
                                                }

                                                else -> {
                                                    worker.future.set(Failure())
                                                }
                                            }
                                        }
                                        return
                                    }
                                }

                                else -> {
                                    logger.debug(
                                        LogTag.TAG,
                                        "Constraints not met for delegate $inputClassName. Requesting retry.",
                                    )
                                    // Unmet constraints at start give Retry, so the work is tried
                                    // again instead of failing.
                                    worker.future.set(Retry())
                                    return
                                }
                            }
                        }
                    }
                }
            }
            12 -> {
                val job = target as Job
                // Tag 12 cancels the Job with no cause. Tag 11 uses it to stop constraint
                // listening once the worker's future completes.
                job.cancel(null)
                return
            }
            13 -> {
                val receiver = target as RecognizerLanguagesReceiver
                // The receiver's host must be a SpeechToTextActivity. Both languages are reset to
                // EMPTY.
                val activity = receiver.host as SpeechToTextActivity
                activity.setLanguages(SpeechOptions.EMPTY, SpeechOptions.EMPTY)
                return
            }
            14 -> {
                val fragment = target as FilesFragment
                // If the fragment has no context, nothing happens. Any exception thrown while
                // requesting the review flow is swallowed here.
                try {
                    fragment.context?.let { context ->
                        val appContext = context.applicationContext ?: context
                        val reviewManager = ReviewManagerFactory.create(appContext)
                        // Completion is handled by a ReviewTaskListener holding the fragment and
                        // this same manager. Only exceptions thrown synchronously reach the catch
                        // below.
                        reviewManager.requestReviewFlow().addOnCompleteListener(
                            ReviewTaskListener(fragment, reviewManager),
                        )
                    }
                } catch (ignored: Exception) {
                    // Review flow errors are ignored
                }
                return
            }
            15 -> {
                val fragment = target as LanguageFragment
                // Tag 15 requires a non-null binding and a list view whose context is a
                // MainActivity, whose entries feed the adapter. If either does not hold, the
                // branch throws.
                val binding = fragment.binding!!
                val view = binding.listView as RecyclerView
                view.layoutManager = LinearLayoutManager(view.context)
                view.adapter = LanguageAdapter(
                    view.context,
                    (view.context as MainActivity).entries,
                    fragment.listener,
                )
                return
            }
            16 -> {
                val holder = target as PresenterHolder
                // Tag 16 wraps the holder in a NoOpRunnable with tag 9 and submits it to the
                // holder's presenter.
                val task = NoOpRunnable(9, holder)
                (holder.presenter as Presenter).submit(task)
                return
            }
            17 -> {
                (target as CarouselLayoutManager).refreshKeylineState()
                return
            }
            19 -> {
                val sideSheetHolder = target as SideSheetHolder
                // settlingPosted is cleared first, so continueSettlingToState can post a new
                // settle step.
                sideSheetHolder.settlingPosted = false
                val viewDragHelper =
                    (sideSheetHolder.behavior as SideSheetBehavior).viewDragHelper
                // While the drag helper still reports movement, settling continues toward
                // targetState. Once it stops, a behavior still in state 2 is set to targetState.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    sideSheetHolder.continueSettlingToState(sideSheetHolder.targetState)
                } else {
                    val sideSheetBehavior =
                        sideSheetHolder.behavior as SideSheetBehavior
                    // 2 is the settling state
                    if (sideSheetBehavior.state == 2) {
                        sideSheetBehavior.setStateInternal(sideSheetHolder.targetState)
                    }
                }
                return
            }
            20 -> {
                (target as DropdownHelper).animateIcon(true)
                return
            }
            21 -> {
                val dropdownHolder = target as DropdownTextHolder
                // The icon and the flag are both taken from the same reading of the popup's
                // visibility, so they agree.
                val isPopupShowing = dropdownHolder.textView.isPopupShowing
                dropdownHolder.setIconChecked(isPopupShowing)
                dropdownHolder.popupShowing = isPopupShowing
                return
            }
            22 -> {
                val view = (target as TextInputLayout).editText
                // Tag 22 requires the layout to have an edit text. requestLayout schedules a new
                // layout pass for it.
                view!!.requestLayout()
                return
            }
            else -> {
                (target as ScopeHolder).update(false)
                return
            }
        }
    }
}
