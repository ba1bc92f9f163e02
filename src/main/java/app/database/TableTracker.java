/*
 * observers is a raw Iterable, null until assigned, so its elements are untyped.
 */
package app.database;

/** Observers of table changes. */
public final class TableTracker {
    public Iterable observers;
}
