/*
 * Closes a dialog when a view is clicked, then passes the same click on to an optional wrapped
 * listener.
 */
package app.speech.ui;

import android.app.Dialog;
import android.view.View;

import runtime.KotlinIntrinsics;

/**
 * Click listener that dismisses a Dialog before delegating to the wrapped listener.
 */
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Kept only to choose a switch branch; no branch reads it otherwise.
     */
    public final int mode;
    public final Dialog dialog;
    public final View.OnClickListener listener;

    public DialogDismissListener(Dialog dialog, View.OnClickListener listener, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Every mode value takes the same path: the dialog is checked non-null and dismissed, and
        // only after that is the wrapped listener, if there is one, called with the same view. The
        // listener therefore runs once the dialog is already closed.
        switch (mode) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter("$dialog", dialog);
                dialog.dismiss();
                if (listener != null) listener.onClick(view);
                break;
            case 1:
                KotlinIntrinsics.checkNotNullParameter("$dialog", dialog);
                dialog.dismiss();
                if (listener != null) listener.onClick(view);
                break;
            case 2:
                KotlinIntrinsics.checkNotNullParameter("$dialog", dialog);
                dialog.dismiss();
                if (listener != null) listener.onClick(view);
                break;
            default:
                KotlinIntrinsics.checkNotNullParameter("$dialog", dialog);
                dialog.dismiss();
                if (listener != null) listener.onClick(view);
                break;
        }
    }
}
