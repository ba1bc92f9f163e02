/*
 * The popup reference is final, so it is fixed at construction and never reassigned.
 */
package app.speech.ui;

import app.tts.ui.VoicePopup;

/**
 * Holds the voice popup.
 */
public final class VoicePopupHolder {
    public final VoicePopup popup;

    public VoicePopupHolder(VoicePopup popup) {
        this.popup = popup;
    }
}
