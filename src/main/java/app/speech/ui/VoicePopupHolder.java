package app.speech.ui;

import app.tts.ui.VoicePopup;

/**
 * Holds a view state.
 */
public final class VoicePopupHolder {
    public final VoicePopup state;

    public VoicePopupHolder(VoicePopup state) {
        this.state = state;
    }
}
