/*
 * Holds a single LanguageFragment reference, set once at construction and never reassigned.
 */
package app.tts.handlers;

import com.sellefen.tts.views.fragments.LanguageFragment;

public final class LanguageFragmentHolder {
    public final LanguageFragment fragment;

    public LanguageFragmentHolder(LanguageFragment languageFragment) {
        this.fragment = languageFragment;
    }
}
