/*
 * Bridges a ResultReceiver to a Task. The first result completes the task with null, and later
 * results change nothing, because trySetResult leaves an already finished task as it is.
 */
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Passes null to {@code completionSource} for every result it receives.
 */
public final class ReviewResultReceiver extends ResultReceiver {

    public final TaskCompletionSource completionSource;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource callback) {
        super(handler);
        this.completionSource = callback;
    }

    /**
     * Result code and data are ignored; with a non-null handler this runs on that handler's
     * thread.
     */
    @Override
    public final void onReceiveResult(int code, Bundle resultData) {
        completionSource.trySetResult(null);
    }
}
