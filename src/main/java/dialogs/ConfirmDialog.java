/*
 * Static-only helper. Each show call builds a new title-less Dialog from dialog_confirm, fills
 * both texts and shows it at once, so the caller keeps no reference. The index passed to
 * DialogDismissListener is 0 for the positive button and 1 for the negative one.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sellefen.tts.R;

import app.speech.ui.DialogDismissListener;

/**
 * Dialog with a title, a message and two buttons; each button closes it before its listener runs.
 */
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    public static void show(Context context, String title, String message, View.OnClickListener positive, View.OnClickListener negative) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
        dialog.findViewById(R.id.btn_dialog_positive).setOnClickListener(new DialogDismissListener(dialog, positive, 0));
        dialog.findViewById(R.id.btn_dialog_negative).setOnClickListener(new DialogDismissListener(dialog, negative, 1));
        dialog.show();
    }
}
