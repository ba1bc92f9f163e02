/*
 * syncPending starts false, and lock is a plain Object used only as a monitor; Observer declares
 * just reset.
 */
package app.sync

/** A pending sync flag and the observer it resets, changed together under lock (RunnableDispatcher tag 9). */
class SyncStateTracker(val observer: Observer) {
    val lock = Any()
    var syncPending = false

    interface Observer {
        fun reset()
    }
}
