/*
 * mode is a static int that stays zero until something assigns it.
 */
package app.database;

/** The database's journal mode. */
public final class Database {
    public static int mode;
}
