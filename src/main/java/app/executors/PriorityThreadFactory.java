/*
 * Both fields are plain mutable values, and threadPolicy is null until set.
 */
package app.executors;

import android.os.StrictMode;

/** Thread priority and StrictMode policy of the threads it makes. */
public final class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
