/*
 * Applies a choice from the language dialog. The item index picks from two parallel lists on the
 * activity: the display name becomes the language button's text, and the language code becomes its
 * tag. Both lists must share the dialog's item order, so index 2 gives the third name and its
 * matching code.
 */
package app.speech;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.sellefen.tts.views.activites.SpeechToTextActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import bindings.SpeechBinding;

public final class SpeechLanguageDialogListener implements DialogInterface.OnClickListener {
    public final SpeechToTextActivity activity;

    public SpeechLanguageDialogListener(SpeechToTextActivity speechToTextActivity) {
        this.activity = speechToTextActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SpeechToTextActivity speechToTextActivity = this.activity;
        SpeechBinding binding = speechToTextActivity.binding;
        View view = null;
        TextView languageButton;
        if (binding != null) {
            languageButton = (ExtendedFloatingActionButton) binding.languageButton;
        } else {
            languageButton = null;
        }
        if (languageButton != null) {
            // Each view step rechecks the binding, so a null binding skips both text and tag.
            languageButton.setText((CharSequence) speechToTextActivity.languageDisplayNames.get(which));
        }
        SpeechBinding binding1 = speechToTextActivity.binding;
        if (binding1 != null) {
            view = (ExtendedFloatingActionButton) binding1.languageButton;
        }
        if (view != null) {
            // The tag holds the code, not the shown name, so code that reads the tag gets the
            // value to pass to recognition.
            view.setTag(speechToTextActivity.languageCodes.get(which));
        }
    }
}
