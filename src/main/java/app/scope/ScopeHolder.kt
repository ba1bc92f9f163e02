/*
 * active starts true, and update overwrites it with whatever flag it is given.
 */
package app.scope

/** A scope that the other RunnableDispatcher tags mark inactive. */
class ScopeHolder {
    var active = true

    fun update(active: Boolean) {
        this.active = active
    }
}
