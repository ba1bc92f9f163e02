/*
 * Groups the audio settings panel's views so the settings controller and its listeners reach them
 * without lookups. Every field is final and set once by the constructor, which checks nothing, so
 * callers must look up and validate each view first.
 */
package app.tts.databinding;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Views of audio_setting_layout.
 */
public final class AudioSettingsBinding {
    /**
     * Root of the inflated panel, which is also handed to the dialog as its content.
     */
    public final ConstraintLayout root;
    public final ExtendedFloatingActionButton flDone;
    public final ExtendedFloatingActionButton flSettingsPlay;
    public final ExtendedFloatingActionButton flSettingsReset;
    public final SeekBar sbPitch;
    public final SeekBar sbSpeechRate;
    /**
     * slot1 to slot8 are the labels that stored selections "Slot 1" to "Slot 8" map onto, in the
     * same order.
     */
    public final TextView slot1;
    public final TextView slot2;
    public final TextView slot3;
    public final TextView slot4;
    public final TextView slot5;
    public final TextView slot6;
    public final TextView slot7;
    public final TextView slot8;
    public final TextView tvPitchValue;
    public final TextView tvSpeechValue;

    /**
     * Parameters follow field order. Two views of the same type passed in swapped order still
     * compile but bind the wrong views.
     */
    public AudioSettingsBinding(ConstraintLayout root, ExtendedFloatingActionButton flDone, ExtendedFloatingActionButton flSettingsPlay,
                                ExtendedFloatingActionButton flSettingsReset, SeekBar sbPitch, SeekBar sbSpeechRate, TextView slot1,
                                TextView slot2, TextView slot3, TextView slot4, TextView slot5, TextView slot6, TextView slot7,
                                TextView slot8, TextView tvPitchValue, TextView tvSpeechValue) {
        this.root = root;
        this.flDone = flDone;
        this.flSettingsPlay = flSettingsPlay;
        this.flSettingsReset = flSettingsReset;
        this.sbPitch = sbPitch;
        this.sbSpeechRate = sbSpeechRate;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
        this.tvPitchValue = tvPitchValue;
        this.tvSpeechValue = tvSpeechValue;
    }
}
