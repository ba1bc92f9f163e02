/*
 * tracker is null until assigned, and the class holds only that reference.
 */
package app.database;

/** Runs work for the invalidation tracker. */
public final class InvalidationClient {
    public TableTracker tracker;
}
