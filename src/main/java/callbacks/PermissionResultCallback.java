/*
 * Forwards the launcher's raw answer to the callback held in the activity's permissionCallback
 * field. That field is read when the result arrives, not when this object is built, so the
 * activity can swap the target between requests.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.speech.BaseActivity;

/**
 * Result of BaseActivity's permission launcher, handed to the activity's permissionCallback.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final BaseActivity activity;

    public PermissionResultCallback(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        activity.permissionCallback.onResult(granted);
    }
}
