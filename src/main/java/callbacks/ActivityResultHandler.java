/*
 * Turns the answer of a storage permission request into a save: on a grant it reads the current
 * text from the fragment's view model and passes it to startSaveAudio.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.sellefen.tts.views.fragments.MainFragment;

/**
 * Result of MainFragment's permission request (kind 4): the save starts once storage access is
 * granted.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final MainFragment fragment;

    public ActivityResultHandler(int kind, MainFragment mainFragment) {
        this.kind = kind;
        this.fragment = mainFragment;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // A null answer counts as refused, which also avoids a NullPointerException when unboxing.
        if (granted != null && granted) {
            fragment.startSaveAudio(fragment.getViewModel().text.getValue());
        }
    }
}
