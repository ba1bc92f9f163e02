/*
 * A single mutable, untyped slot; future is null until something assigns it.
 */
package app.results;

/** Holds the future a callable completes. */
public final class ResultHolder {
    public Object future;
}
