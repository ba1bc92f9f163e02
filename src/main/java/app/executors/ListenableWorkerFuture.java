/*
 * set and setException pass straight to complete and completeExceptionally, so each returns true
 * only for the call that first completes the future.
 */
package app.executors;

import java.util.concurrent.CompletableFuture;

/** A future completed with a value or an exception. */
public class ListenableWorkerFuture extends CompletableFuture {
    public static int mode;

    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
