/*
 * defaultRegistry starts as EmptyRegistry.EMPTY and can be replaced, since it is not final.
 */
package app.fragments;

/** The policy used when none is set. */
public final class StrictModePolicy {
    public static EmptyRegistry defaultRegistry = EmptyRegistry.EMPTY;
}
