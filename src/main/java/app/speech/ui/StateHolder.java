package app.speech.ui;

import core.ViewState;

/**
 * Holds a view state.
 */
public final class StateHolder {
    public final ViewState state;

    public StateHolder(ViewState state) {
        this.state = state;
    }
}
