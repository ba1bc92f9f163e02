/*
 * get can be called at any time, and PendingProvider.UNSET returns null from it.
 */
package app.inject;

/** A value given later. */
public interface Value {
    Object get();
}
