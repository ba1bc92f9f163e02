/*
 * createAsync returns a Handler whose messages are not held back by synchronization barriers, and
 * it needs API 28 or newer.
 */
package app.os;

import android.os.Handler;
import android.os.Looper;

/** Handlers whose messages are asynchronous. */
public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
