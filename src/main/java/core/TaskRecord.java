/*
 * Immutable holder of one worker class name, fixed at construction.
 */
package core;

/** What a work request runs: its worker class. */
public final class TaskRecord {
    public final String workerClassName;

    public TaskRecord(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
