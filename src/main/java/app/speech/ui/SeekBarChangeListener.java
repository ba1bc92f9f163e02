/*
 * Routes one seekbar's movements to the audio settings controller: mode 0 drives the speech rate
 * and any other mode drives the pitch. Each progress change goes to the host at once. The host's
 * current slot is saved to SlotPreferences only when the drag ends.
 */
package app.speech.ui;

import android.widget.SeekBar;

import app.connectivity.SlotPreferences;

import app.tts.databinding.AudioSettingsBinding;

import model.VoiceSlot;

import runtime.KotlinIntrinsics;

import app.tts.ui.AudioSettingsController;

/**
 * SeekBar listener for rate and pitch controls.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 selects the speech-rate branch; every other value, negative included, is treated as pitch.
     */
    public final int mode;
    public final AudioSettingsController host;
    public final AudioSettingsBinding binding;
    public final SlotPreferences settingsManager;

    public SeekBarChangeListener(int mode, AudioSettingsController host, AudioSettingsBinding binding, SlotPreferences settingsManager) {
        this.mode = mode;
        this.host = host;
        this.binding = binding;
        this.settingsManager = settingsManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not consulted, so progress set from code reaches the host the same way a
        // drag does.
        if (mode == 0) {
            host.updateSpeechRate(binding, progress);
        } else {
            host.updatePitch(binding, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Both branches save host.currentSlot as it stands when the drag ends. If it is null, the
        // uninitialized-property helper is called, and throw null ensures saveSlot is never
        // reached with null.
        if (mode == 0) {
            VoiceSlot slot = (VoiceSlot) host.currentSlot;
            if (slot == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("currentSlot");
                throw null;
            }
            settingsManager.saveSlot(slot);
        } else {
            VoiceSlot slot = (VoiceSlot) host.currentSlot;
            if (slot == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("currentSlot");
                throw null;
            }
            settingsManager.saveSlot(slot);
        }
    }
}
