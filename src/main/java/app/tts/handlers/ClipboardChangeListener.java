/*
 * Connects the system clipboard's clip-change callback to MainFragment's paste button. The
 * fragment reference is fixed at construction and checked for null on each callback.
 */
package app.tts.handlers;

import android.content.ClipboardManager;

import com.sellefen.tts.views.fragments.MainFragment;

import runtime.KotlinIntrinsics;

/**
 * Calls {@link MainFragment#updatePasteButton()} whenever the primary clip changes.
 */
public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final MainFragment fragment;

    public ClipboardChangeListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onPrimaryClipChanged() {
        MainFragment fragment = this.fragment;
        KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
        fragment.updatePasteButton();
    }
}
