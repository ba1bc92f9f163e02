/*
 * Three plain holders for one side sheet. SideSheetHolder only records a target state and raises
 * settlingPosted. SideSheetBehavior keeps the current state and an optional SettleHelper, whose
 * continueSettling calls ViewDragHelper.continueSettling with deferCallbacks set to true.
 */
package app.sidesheet

import androidx.customview.widget.ViewDragHelper

/** One settle step of a side sheet toward its target state (RunnableDispatcher tag 19). */
class SideSheetHolder(val behavior: SideSheetBehavior) {
    var settlingPosted = false
    var targetState = 0

    fun continueSettlingToState(state: Int) {
        targetState = state
        settlingPosted = true
    }
}

/** A side sheet's state and the drag helper that settles it. */
class SideSheetBehavior(val viewDragHelper: SettleHelper?) {
    var state = 0

    fun setStateInternal(state: Int) {
        this.state = state
    }
}

/** Moves the sheet one step on; true while it is still moving. */
class SettleHelper(val dragHelper: ViewDragHelper) {
    fun continueSettling(): Boolean = dragHelper.continueSettling(true)
}
