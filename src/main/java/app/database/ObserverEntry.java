/*
 * Implementations receive the changed table names as one array per call.
 */
package app.database;

/** Tells one observer of changed tables. */
public interface ObserverEntry {
    void notifyTables(String[] tables);
}
