package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

/** A future listeners can wait on. */
public interface ListenableFutureResult extends ListenableFuture {
}
