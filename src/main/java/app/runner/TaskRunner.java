/*
 * A single callback with no arguments or result; implementers decide what finishTask does.
 */
package app.runner;

/** Runs tasks one after another; told when each ends. */
public interface TaskRunner {
    void finishTask();
}
