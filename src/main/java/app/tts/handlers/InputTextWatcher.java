/*
 * Mirrors the input field into the fragment's view model. Only afterTextChanged acts, once per
 * edit; the two earlier callbacks are empty.
 */
package app.tts.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.sellefen.tts.views.fragments.MainFragment;

/**
 * Pushes every edit of the input field into the view model's text.
 */
public final class InputTextWatcher implements TextWatcher {
    public final MainFragment fragment;

    public InputTextWatcher(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The Editable is copied into a String, so the view model holds a snapshot rather than the
        // field's still-changing buffer.
        fragment.getViewModel().text.setValue(String.valueOf(s));
    }
}
