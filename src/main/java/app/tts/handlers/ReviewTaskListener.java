package app.tts.handlers;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.sellefen.tts.views.fragments.FilesFragment;

import runtime.KotlinIntrinsics;

/**
 * Launches the in-app review flow once the review info request has completed
 * and attaches a {@link ReviewDoneListener} to the resulting task.
 */
public final class ReviewTaskListener implements OnCompleteListener<ReviewInfo> {
    public final FilesFragment fragment;
    public final ReviewManager manager;

    public ReviewTaskListener(FilesFragment fragment, ReviewManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Fragment fragment = this.fragment;
        KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
        ReviewManager manager = this.manager;
        KotlinIntrinsics.checkNotNullParameter("$manager", manager);
        KotlinIntrinsics.checkNotNullParameter("task", task);
        // Nothing is launched when the info request failed or the fragment has no activity, and no
        // callback reports that case.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // When the info says to skip the launch, an already completed task with a null
                // result stands in for the flow, so the done listener still runs.
                // Show the review dialog through the Play Core wrapper activity
                Task reviewTask = manager.launchReviewFlow(activity, reviewInfo);
                KotlinIntrinsics.checkNotNullExpressionValue("launchReviewFlow(...)", reviewTask);
                reviewTask.addOnCompleteListener(new ReviewDoneListener());
            }
        }
    }
}
