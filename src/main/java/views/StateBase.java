package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookup of the row bindings. */
public final class StateBase {
    private StateBase() {
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
