/*
 * Keeps the reflection handles and a main-thread handler for relaunching an activity, plus the
 * lifecycle callback that tracks the activity being recreated. The three method handles are fixed
 * at null. tokenField and mainThreadField are lateinit, so reading either one before it is set
 * throws UninitializedPropertyAccessException. PostRunnable mode 2 writes the callback's token,
 * and mode 3 unregisters the callback.
 */
package app.compat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Handles for relaunching an activity below API 28 (RunnableDispatcher tag 4). None is looked up,
 * so that tag always falls back to a plain recreate().
 */
object ActivityRecreateCompat {
    val relaunchActivityMethod: Method? = null
    val stopActivityMethod: Method? = null
    val stopActivityLegacyMethod: Method? = null
    lateinit var tokenField: Field
    lateinit var mainThreadField: Field
    val mainHandler = Handler(Looper.getMainLooper())
}

/** Watches the activity being recreated; the token is the one the relaunch posts. */
class ActivityLifecycleCallback(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    /**
     * PostRunnable mode 2 sets it, and it is null until then.
     */
    var token: Any? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
