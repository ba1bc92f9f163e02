/*
 * Binder callback object registered under the in-app review callback descriptor with kind 3. It
 * keeps the listener, a logger of its own and the completion source in final fields.
 */
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewServiceCallback extends review.ServiceCallbackStub {

    public final ReviewServiceListener listener;

    public final TaggedLogger logger;

    public final TaskCompletionSource completionSource;

    public ReviewServiceCallback(ReviewServiceListener listener, TaskCompletionSource callback) {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback", 3);

        // Every instance builds its own logger tagged OnRequestInstallCallback; listener and
        // callback are stored unchanged.
        TaggedLogger logger = new TaggedLogger("OnRequestInstallCallback");

        this.listener = listener;
        this.logger = logger;
        this.completionSource = callback;
    }

}
