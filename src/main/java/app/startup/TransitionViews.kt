/*
 * Loops over the list in order, so an empty list changes nothing; visibility is a View constant
 * such as GONE.
 */
package app.startup

import android.view.View

/** Sets one visibility on every view of a transition (RunnableDispatcher tag 6). */
object TransitionViews {
    fun setVisibility(visibility: Int, views: ArrayList<View>) {
        for (view in views) view.visibility = visibility
    }
}
