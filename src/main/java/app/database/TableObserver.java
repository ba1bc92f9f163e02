/*
 * Callers can check isDetached to skip an observer that has stopped.
 */
package app.database;

/** Observes tables until detached. */
public interface TableObserver {
    boolean isDetached();
}
