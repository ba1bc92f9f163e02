/*
 * Wraps a mutable State whose result field holds a task's result; both start null.
 */
package app.worker;

/** Holds a task's state. */
public final class TaskHolder {
    public State state;

    /** A task's result so far. */
    public static final class State {
        public Object result;
    }
}
