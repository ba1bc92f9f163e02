/*
 * Binds the speech-to-text layout by hand: inflate builds the view tree with no parent, and the
 * constructor looks up each child by id once and keeps the references as final fields.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sellefen.tts.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** Views of activity_speech_to_text, bound by hand. */
public final class SpeechBinding {
    public final View root;
    public final ExtendedFloatingActionButton languageButton;
    public final EditText inputText;
    public final ImageView micImage;
    public final View addButton;
    public final View clearButton;
    public final View backButton;
    public final View closeButton;

    public SpeechBinding(View root) {
        this.root = root;
        // findViewById returns null for an id not under root, so a missing view becomes a null
        // field and raises no error here; a view of the wrong type throws ClassCastException on
        // assignment.
        this.languageButton = root.findViewById(R.id.fl_language);
        this.inputText = root.findViewById(R.id.et_speech_text);
        this.micImage = root.findViewById(R.id.iv_mic);
        this.addButton = root.findViewById(R.id.fl_add);
        this.clearButton = root.findViewById(R.id.fl_clear);
        this.backButton = root.findViewById(R.id.iv_back);
        this.closeButton = root.findViewById(R.id.iv_close);
    }

    public static SpeechBinding inflate(LayoutInflater inflater) {
        // A null parent with false for attach gives a detached root, so the caller must attach it;
        // the layout_ attributes on the XML root are not applied without a parent.
        return new SpeechBinding(inflater.inflate(R.layout.activity_speech_to_text, null, false));
    }
}
