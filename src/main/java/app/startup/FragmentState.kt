/*
 * savedViewState starts null. restore stores any Bundle, null included, in restoredState and
 * replaces the previous one. Each ViewOwner makes its own StateController.
 */
package app.startup

import android.os.Bundle

/** A fragment's saved view state, waiting to be restored into its view owner (RunnableDispatcher tag 7). */
class FragmentState(val viewOwner: ViewOwner) {
    var savedViewState: Bundle? = null

    class ViewOwner {
        val stateController = StateController()
    }

    class StateController {
        var restoredState: Bundle? = null

        fun restore(state: Bundle?) {
            restoredState = state
        }
    }
}
