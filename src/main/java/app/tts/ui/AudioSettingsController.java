/*
 * Keeps one voice slot's speech rate and pitch in step across the loaded slot, the shared
 * TextToSpeech engine and the popup's two seek bars and value labels. selectSlot has to run before
 * either update method, because updateSpeechRate and updatePitch write into currentSlot, which
 * starts null. The engine is touched only while TtsEngineHolder.ready is true; otherwise the
 * values still reach the labels and the slot.
 */
package app.tts.ui;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.tts.TtsEngineHolder;

import app.connectivity.SlotPreferences;
import app.tts.databinding.AudioSettingsBinding;

import model.VoiceSlot;

import model.MainViewModel;

/**
 * The audio settings popup: the chosen slot's pitch and speech rate go to the shared engine, the
 * two bars and their labels. A bar's progress is the value times 100.
 */
public final class AudioSettingsController {
    public Context context;
    public MainViewModel viewModel;
    public VoiceSlot currentSlot;
    public PopupWindow popupWindow;

    /**
     * Marks the chosen slot view, loads the slot (or its defaults) and applies it.
     */
    public final void selectSlot(SlotPreferences settingsManager, String name, AudioSettingsBinding binding, View view) {
        // The eight slot views are compared by identity with view, so only the clicked one ends up
        // selected; a view outside this set leaves all eight unselected.
        TextView[] slots = {binding.slot1, binding.slot2, binding.slot3, binding.slot4, binding.slot5, binding.slot6, binding.slot7, binding.slot8};
        for (TextView slot : slots) {
            slot.setSelected(slot == view);
        }
        // The loaded object itself becomes currentSlot, so later bar moves mutate it in place.
        VoiceSlot slot = settingsManager.loadSlot(name);
        this.currentSlot = slot;
        TextToSpeech tts = TtsEngineHolder.ready ? TtsEngineHolder.engine : null;
        if (tts != null) {
            tts.setSpeechRate(slot.speechRate);
            tts.setPitch(slot.pitch);
        }
        binding.tvSpeechValue.setText(String.valueOf(slot.speechRate));
        binding.tvPitchValue.setText(String.valueOf(slot.pitch));
        // Setting the progress calls the bar listeners, which copy the values back into slot.
        binding.sbSpeechRate.setProgress((int) (slot.speechRate * 100));
        binding.sbPitch.setProgress((int) (slot.pitch * 100));
    }

    public final void updateSpeechRate(AudioSettingsBinding binding, int progress) {
        // Inverse of the scaling in selectSlot: progress 150 gives 1.5f, which becomes the label
        // text, the engine rate and the slot value; a rate of 1.257 would have been truncated to
        // progress 125 and come back as 1.25.
        float rate = progress / 100f;
        binding.tvSpeechValue.setText(String.valueOf(rate));
        TextToSpeech tts = TtsEngineHolder.ready ? TtsEngineHolder.engine : null;
        if (tts != null) {
            tts.setSpeechRate(rate);
        }
        // Only the in-memory slot changes here; nothing in this method writes it back to
        // SlotPreferences.
        this.currentSlot.speechRate = rate;
    }

    public final void updatePitch(AudioSettingsBinding binding, int progress) {
        float pitch = progress / 100f;
        binding.tvPitchValue.setText(String.valueOf(pitch));
        TextToSpeech tts = TtsEngineHolder.ready ? TtsEngineHolder.engine : null;
        if (tts != null) {
            tts.setPitch(pitch);
        }
        this.currentSlot.pitch = pitch;
    }
}
