/*
 * Handles clicks on the voice-slot controls: index 0 resets the current slot's rate and pitch to
 * their defaults, and every other index selects a named slot. Each listener carries the shared
 * AudioSettingsController, its view binding and the SlotPreferences store, so one class serves all
 * the buttons and the index picks the branch. The reset path reads and writes host.currentSlot,
 * which must already be set. The selection path hands off to host.selectSlot and then records the
 * chosen name in the preferences.
 */
package app.speech.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import app.tts.TtsEngineHolder;

import app.connectivity.SlotPreferences;

import app.tts.databinding.AudioSettingsBinding;

import model.VoiceSlot;

import model.VoiceSlotDefaults;

import runtime.KotlinIntrinsics;

import app.tts.ui.AudioSettingsController;

/**
 * Click handler for the voice slot controls.
 */
public final class SlotClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 resets, 1 to 7 select Slot 1 to Slot 7, and any other
     * value, including negatives and 8 or more, selects Slot 8.
     */
    public final int slotIndex;
    public final AudioSettingsController host;
    public final SlotPreferences settingsManager;
    public final AudioSettingsBinding binding;

    public SlotClickListener(int slotIndex, AudioSettingsController host, AudioSettingsBinding binding, SlotPreferences settingsManager) {
        this.slotIndex = slotIndex;
        this.host = host;
        this.settingsManager = settingsManager;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        switch (slotIndex) {
            case 0:
                AudioSettingsController this0 = host;
                AudioSettingsBinding bb = binding;
                SlotPreferences sb = settingsManager;
                KotlinIntrinsics.checkNotNullParameter("this$0", this0);
                KotlinIntrinsics.checkNotNullParameter("$binding", bb);
                KotlinIntrinsics.checkNotNullParameter("$settingsManager", sb);
                // The reset needs the existing slot only for its name. If no slot has been loaded
                // yet, the uninitialized-property helper is called before anything on screen or in
                // storage changes.
                VoiceSlot prev = (VoiceSlot) this0.currentSlot;
                if (prev == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("currentSlot");
                    throw null;
                }
                // newSlot is the default slot for the current slot's name, with the default
                // rate and pitch.
                VoiceSlot newSlot = VoiceSlotDefaults.defaultSlot(prev.name);
                // The rate reaches the engine only when TtsEngineHolder.ready is set. The label and the stored
                // slot are updated either way.
                TextToSpeech tts = TtsEngineHolder.ready ? TtsEngineHolder.engine : null;
                if (tts != null) {
                    tts.setSpeechRate(newSlot.speechRate);
                }
                // String.valueOf on the float gives text such as 1.0 or 0.75, not a percentage or
                // the seekbar progress.
                bb.tvSpeechValue.setText(String.valueOf(newSlot.speechRate));
                VoiceSlot cs = (VoiceSlot) this0.currentSlot;
                if (cs == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("currentSlot");
                    throw null;
                }
                // This patches the old slot object in place, so any holder of that object also
                // sees the default rate, even though currentSlot is replaced at the end of this
                // case.
                cs.speechRate = newSlot.speechRate;
                TextToSpeech tts2 = TtsEngineHolder.ready ? TtsEngineHolder.engine : null;
                if (tts2 != null) {
                    tts2.setPitch(newSlot.pitch);
                }
                bb.tvPitchValue.setText(String.valueOf(newSlot.pitch));
                VoiceSlot cs2 = (VoiceSlot) this0.currentSlot;
                if (cs2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("currentSlot");
                    throw null;
                }
                // Rate and pitch are handled one after the other in the same way: engine when
                // ready, label, then the old slot's field.
                cs2.pitch = newSlot.pitch;
                // Progress is the value times 100, truncated toward zero; for example, a rate of
                // 1.5 becomes 150.
                bb.sbSpeechRate.setProgress((int) (newSlot.speechRate * 100));
                bb.sbPitch.setProgress((int) (newSlot.pitch * 100));
                // The new slot is saved first and only then made current, so later seekbar saves
                // write this object and not the patched old one.
                sb.saveSlot(newSlot);
                this0.currentSlot = newSlot;
                break;
            // In each selection case, the view is null-checked and given to selectSlot, and the
            // name is stored as the selected slot only after selectSlot returns. If selectSlot
            // throws, the stored selection is left as it was.
            case 1: {
                AudioSettingsController h = host;
                SlotPreferences sm = settingsManager;
                AudioSettingsBinding b = binding;
                KotlinIntrinsics.checkNotNullParameter("this$0", h);
                KotlinIntrinsics.checkNotNullParameter("$settingsManager", sm);
                KotlinIntrinsics.checkNotNullParameter("$binding", b);
                KotlinIntrinsics.checkNotNull(view);
                // The slot name passed here and the one stored below are the same literal, which
                // keeps the controller and the preferences in step.
                h.selectSlot(sm, "Slot 1", b, view);
                sm.setSelectedSlot("Slot 1");
                break;
            }
            case 2: {
                AudioSettingsController h = host;
                SlotPreferences sm = settingsManager;
                AudioSettingsBinding b = binding;
                KotlinIntrinsics.checkNotNullParameter("this$0", h);
                KotlinIntrinsics.checkNotNullParameter("$settingsManager", sm);
                KotlinIntrinsics.checkNotNullParameter("$binding", b);
                KotlinIntrinsics.checkNotNull(view);
                h.selectSlot(sm, "Slot 2", b, view);
                sm.setSelectedSlot("Slot 2");
                break;
            }
            case 3: {
                AudioSettingsController h = host;
                SlotPreferences sm = settingsManager;
                AudioSettingsBinding b = binding;
                KotlinIntrinsics.checkNotNullParameter("this$0", h);
                KotlinIntrinsics.checkNotNullParameter("$settingsManager", sm);
                KotlinIntrinsics.checkNotNullParameter("$binding", b);
                KotlinIntrinsics.checkNotNull(view);
                h.selectSlot(sm, "Slot 3", b, view);
                sm.setSelectedSlot("Slot 3");
                break;
            }
            case 4: {
                AudioSettingsController h = host;
                SlotPreferences sm = settingsManager;
                AudioSettingsBinding b = binding;
                KotlinIntrinsics.checkNotNullParameter("this$0", h);
                KotlinIntrinsics.checkNotNullParameter("$settingsManager", sm);
                KotlinIntrinsics.checkNotNullParameter("$binding", b);
                KotlinIntrinsics.checkNotNull(view);
                h.selectSlot(sm, "Slot 4", b, view);
                sm.setSelectedSlot("Slot 4");
                break;
            }
            case 5: {
                AudioSettingsController h = host;
                SlotPreferences sm = settingsManager;
                AudioSettingsBinding b = binding;
                KotlinIntrinsics.checkNotNullParameter("this$0", h);
                KotlinIntrinsics.checkNotNullParameter("$settingsManager", sm);
                KotlinIntrinsics.checkNotNullParameter("$binding", b);
                KotlinIntrinsics.checkNotNull(view);
                h.selectSlot(sm, "Slot 5", b, view);
                sm.setSelectedSlot("Slot 5");
                break;
            }
            case 6: {
                AudioSettingsController h = host;
                SlotPreferences sm = settingsManager;
                AudioSettingsBinding b = binding;
                KotlinIntrinsics.checkNotNullParameter("this$0", h);
                KotlinIntrinsics.checkNotNullParameter("$settingsManager", sm);
                KotlinIntrinsics.checkNotNullParameter("$binding", b);
                KotlinIntrinsics.checkNotNull(view);
                h.selectSlot(sm, "Slot 6", b, view);
                sm.setSelectedSlot("Slot 6");
                break;
            }
            case 7: {
                AudioSettingsController h = host;
                SlotPreferences sm = settingsManager;
                AudioSettingsBinding b = binding;
                KotlinIntrinsics.checkNotNullParameter("this$0", h);
                KotlinIntrinsics.checkNotNullParameter("$settingsManager", sm);
                KotlinIntrinsics.checkNotNullParameter("$binding", b);
                KotlinIntrinsics.checkNotNull(view);
                h.selectSlot(sm, "Slot 7", b, view);
                sm.setSelectedSlot("Slot 7");
                break;
            }
            // Index 8 and every out-of-range index end up here, so a bad index still selects a
            // real slot rather than doing nothing.
            default: {
                AudioSettingsController h = host;
                SlotPreferences sm = settingsManager;
                AudioSettingsBinding b = binding;
                KotlinIntrinsics.checkNotNullParameter("this$0", h);
                KotlinIntrinsics.checkNotNullParameter("$settingsManager", sm);
                KotlinIntrinsics.checkNotNullParameter("$binding", b);
                KotlinIntrinsics.checkNotNull(view);
                h.selectSlot(sm, "Slot 8", b, view);
                sm.setSelectedSlot("Slot 8");
                break;
            }
        }
    }

    /**
     * This constructor fixes slotIndex at 0, so every listener built this way performs the reset
     * to defaults.
     */
    public SlotClickListener(AudioSettingsController host, AudioSettingsBinding binding, SlotPreferences settingsManager) {
        this.slotIndex = 0;
        this.host = host;
        this.binding = binding;
        this.settingsManager = settingsManager;
    }
}
