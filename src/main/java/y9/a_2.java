package y9;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookup of the billing screen's binding. */
public final class a_2 {
    private a_2() {
    }

    public static <T extends View> T l(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
