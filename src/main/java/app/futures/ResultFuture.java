/*
 * The future can take a plain value or follow another ListenableFuture's result.
 */
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

/** A future set from a value or from another future. */
public interface ResultFuture extends ListenableFuture {
    boolean set(Object value);

    boolean setFuture(ListenableFuture future);
}
