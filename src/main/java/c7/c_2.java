package c7;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Passes null to {@code y} for every result it receives.
 */
public final class c_2 extends ResultReceiver {

    public final TaskCompletionSource y;

    public c_2(Handler handler, TaskCompletionSource callback) {
        super(handler);
        this.y = callback;
    }

    /**
     * Result code and data are ignored; with a non-null handler this runs on that handler's
     * thread.
     */
    @Override
    public final void onReceiveResult(int code, Bundle resultData) {
        y.trySetResult(null);
    }
}
