/*
 * Completion callback for the review-flow task; it only checks that the task is not null and does
 * nothing with the outcome, whether success or failure.
 */
package app.tts.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import runtime.KotlinIntrinsics;

public final class ReviewDoneListener implements OnCompleteListener {
    public ReviewDoneListener() {
    }

    @Override
    public final void onComplete(Task it) {
        KotlinIntrinsics.checkNotNullParameter("it", it);
    }
}
