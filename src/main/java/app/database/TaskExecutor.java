package app.database;

/** Runs work for the invalidation tracker. */
public final class TaskExecutor {
    public TableTracker tracker;
}
