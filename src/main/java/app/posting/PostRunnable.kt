/*
 * Every mode other than 2 unregisters, so there first must be the Application and second the
 * callback; in mode 2, first is the callback and second the token.
 */
package app.posting

import android.app.Application
import app.compat.ActivityLifecycleCallback

/** Mode 2 hands the relaunch token to the callbacks, mode 3 unregisters them. */
class PostRunnable(val first: Any, val second: Any, val mode: Int) : Runnable {
    override fun run() {
        if (mode == 2) {
            (first as ActivityLifecycleCallback).token = second
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as ActivityLifecycleCallback)
        }
    }
}
