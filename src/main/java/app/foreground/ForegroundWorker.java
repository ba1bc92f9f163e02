/*
 * Pairs a worker's state with the ListenableWorker it delegates to, and both stay null until
 * assigned.
 */
package app.foreground;

import androidx.work.ListenableWorker;

import app.worker.TaskHolder;

/** A worker's state and the worker it hands foreground info on from. */
public final class ForegroundWorker {
    public TaskHolder.State state;
    public ListenableWorker delegate;
}
