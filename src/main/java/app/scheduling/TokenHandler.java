/*
 * A single mutable, untyped slot; dispatcher is null until something assigns it.
 */
package app.scheduling;

/** Hands tokens to its dispatcher. */
public final class TokenHandler {
    public Object dispatcher;
}
