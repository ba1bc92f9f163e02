/*
 * Wraps one profile write as a Runnable so it can be handed to an executor; run passes the stored
 * context straight to ProfileInstaller.writeProfile.
 */
package app.runner;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** Writes the app's install profile. */
public final class ProfileInstallTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileInstallTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProfileInstaller.writeProfile(context);
    }
}
