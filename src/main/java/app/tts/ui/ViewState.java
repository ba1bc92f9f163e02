package app.tts.ui;

import android.content.Context;
import android.widget.PopupWindow;

import app.speech.ui.StateHolder;

/**
 * The voice list popup. stateHolder is handed to the voice rows, whose clicks dismiss popupWindow.
 */
public final class ViewState {
    public final Context context;
    public final StateHolder stateHolder;
    public PopupWindow popupWindow;

    public ViewState(Context context) {
        this.context = context;
        this.stateHolder = new StateHolder(this);
    }
}
