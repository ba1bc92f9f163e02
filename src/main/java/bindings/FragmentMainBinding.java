/*
 * Holds the main fragment's views as final fields that a positional constructor sets once: the
 * root, the waveform visualizer, the text input, eight action buttons, a LinearLayout row and two
 * text views. Eight parameters in a row are ExtendedFloatingActionButton, so the argument order
 * must match the field order exactly; a swap still compiles and wires the wrong button.
 */
package bindings;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sellefen.chibde.visualizer.LineBarVisualizer;

/**
 * Views of fragment_main, looked up by MainFragment.onCreateView.
 */
public final class FragmentMainBinding {
    public final ConstraintLayout root;
    public final LineBarVisualizer waveform;
    public final EditText inputText;
    public final ExtendedFloatingActionButton flAudioSettings;
    public final ExtendedFloatingActionButton flClearText;
    public final ExtendedFloatingActionButton flLanguage;
    public final ExtendedFloatingActionButton flPasteText;
    public final ExtendedFloatingActionButton flPlay;
    public final ExtendedFloatingActionButton flSave;
    public final ExtendedFloatingActionButton flSpeechToText;
    public final ExtendedFloatingActionButton flVoice;
    // ll_top_button_container, the row holding the language and voice buttons
    public final LinearLayout voiceDetails;
    public final TextView tvPrivacyPolicy;
    /**
     * A TextView next to the policy label, not a button like the fl fields.
     */
    public final TextView tvVoiceError;

    /**
     * The assignments do no null checks, so a view not found by the caller is stored as null and
     * fails only when used.
     */
    public FragmentMainBinding(ConstraintLayout root, LineBarVisualizer waveform, EditText inputText,
            ExtendedFloatingActionButton flAudioSettings, ExtendedFloatingActionButton flClearText,
            ExtendedFloatingActionButton flLanguage, ExtendedFloatingActionButton flPasteText,
            ExtendedFloatingActionButton flPlay, ExtendedFloatingActionButton flSave,
            ExtendedFloatingActionButton flSpeechToText, ExtendedFloatingActionButton flVoice,
            LinearLayout voiceDetails, TextView tvPrivacyPolicy, TextView tvVoiceError) {
        this.root = root;
        this.waveform = waveform;
        this.inputText = inputText;
        this.flAudioSettings = flAudioSettings;
        this.flClearText = flClearText;
        this.flLanguage = flLanguage;
        this.flPasteText = flPasteText;
        this.flPlay = flPlay;
        this.flSave = flSave;
        this.flSpeechToText = flSpeechToText;
        this.flVoice = flVoice;
        this.voiceDetails = voiceDetails;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvVoiceError = tvVoiceError;
    }
}
