/*
 * Handles the storage permission result: a grant replays the files action through
 * MainClickListener index 2, and a denial does nothing.
 */
package app.speech;

import permission.PermissionCallback;

/**
 * Permission callback that holds an activity and an index.
 */
public final class StoragePermissionCallback implements PermissionCallback {
    public final int index;
    public final BaseActivity activity;

    public StoragePermissionCallback(BaseActivity baseActivity, int n) {
        this.index = n;
        this.activity = baseActivity;
    }

    @Override
    public final void onResult(boolean granted) {
        // Granted: the files button's click runs again and now navigates.
        if (granted) {
            // The held activity must be a MainActivity, or this cast throws ClassCastException.
            new MainClickListener((com.sellefen.tts.views.activites.MainActivity) activity, 2).onClick(null);
        }
    }
}
