package app.speech.ui;

import app.tts.ui.ViewState;

/**
 * Holds a view state.
 */
public final class StateHolder {
    public final ViewState state;

    public StateHolder(ViewState state) {
        this.state = state;
    }
}
