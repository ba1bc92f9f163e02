/*
 * DropdownHelper animates the icon from its current angle to 180 degrees when open and back to 0
 * when closed. DropdownTextHolder keeps popupShowing and sets the icon's checked state.
 */
package app.dropdown

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Checkable

/** Turns a dropdown's end icon up or down (RunnableDispatcher tag 20). */
class DropdownHelper(val icon: View) {
    fun animateIcon(open: Boolean) {
        icon.animate().rotation(if (open) 180f else 0f)
    }
}

/** A dropdown text field whose end icon follows its popup (RunnableDispatcher tag 21). */
class DropdownTextHolder(val textView: AutoCompleteTextView, val icon: Checkable) {
    var popupShowing = false

    fun setIconChecked(checked: Boolean) {
        icon.isChecked = checked
    }
}
