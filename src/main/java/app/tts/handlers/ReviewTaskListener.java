package app.tts.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.sellefen.tts.views.fragments.FilesFragment;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.common.ReviewRequestBuilder;
import app.common.TaskResults;
import app.fragment.FragmentState;
import app.review.ReviewCallbackReceiver;
import app.review.ReviewInfo;
import app.review.ReviewInfoParcelable;
import app.runtime.KotlinIntrinsics;
import app.tasks.OnCompleteListener;
import app.tasks.ReviewResultSource;
import app.tasks.ReviewTask;
import app.tasks.Task;

/**
 * Launches the in-app review flow once the review info request has completed
 * and attaches a {@link ReviewDoneListener} to the resulting task.
 */
public final class ReviewTaskListener implements OnCompleteListener {
    public final FilesFragment fragment;
    public final ReviewRequestBuilder manager;

    public ReviewTaskListener(FilesFragment fragment, ReviewRequestBuilder manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task task) {
        int selected = FilesFragment.selectedPosition;
        FragmentState fragment = this.fragment;
        KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
        ReviewRequestBuilder manager = this.manager;
        KotlinIntrinsics.checkNotNullParameter("$manager", manager);
        KotlinIntrinsics.checkNotNullParameter("task", task);
        // Nothing is launched when the info request failed or the fragment has no activity, and no
        // callback reports that case.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Activity activity = fragment.getActivity();
            if (activity != null) {
                ReviewInfoParcelable info = (ReviewInfoParcelable) reviewInfo;
                ReviewTask reviewTask;
                // When the info says to skip the launch, an already completed task with a null
                // result stands in for the flow, so the done listener still runs.
                if (info.skipLaunch) {
                    reviewTask = TaskResults.forResult(null);
                } else {
                    // Show the review dialog through the Play Core wrapper activity
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", info.confirmationIntent);
                    // Passes the calling window's current system UI visibility flags on to the
                    // wrapper activity.
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    ReviewResultSource source = new ReviewResultSource();
                    // The receiver posts on the manager's handler and is given source, whose task
                    // is the one returned below and listened to.
                    intent.putExtra("result_receiver", new ReviewCallbackReceiver((Handler) manager.handler, source));
                    activity.startActivity(intent);
                    reviewTask = source.task;
                }
                KotlinIntrinsics.checkNotNullExpressionValue("launchReviewFlow(...)", reviewTask);
                reviewTask.addOnCompleteListener(new ReviewDoneListener());
            }
        }
    }
}
