/*
 * Builds the popup the screens share: a full-width, content-height, focusable PopupWindow on an
 * opaque white background, shown centred over the activity window.
 */
package app.tts.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** The popup dialog the screens share. */
public final class PopupDialogs {
    private PopupDialogs() {
    }

    /** Shows the layout in a focusable popup over the window and returns it. */
    public static PopupWindow createDialog(Context context, View layout) {
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // context must be an Activity, or this cast throws ClassCastException; the decor view
        // anchors the popup to the whole window.
        View anchor = ((Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return popupWindow;
    }
}
