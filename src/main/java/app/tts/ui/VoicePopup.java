/*
 * Holds the voice list popup's context, a VoicePopupHolder built around this instance, and a
 * PopupWindow that stays null until assigned from outside.
 */
package app.tts.ui;

import android.content.Context;
import android.widget.PopupWindow;

import app.speech.ui.VoicePopupHolder;

/**
 * The voice list popup. holder is handed to the voice rows, whose clicks dismiss popupWindow.
 */
public final class VoicePopup {
    public final Context context;
    public final VoicePopupHolder holder;
    public PopupWindow popupWindow;

    public VoicePopup(Context context) {
        this.context = context;
        this.holder = new VoicePopupHolder(this);
    }
}
