package app.connectivity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Registered with the update manager by startUpdateFlow, only when the flow type is 0.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final app.connectivity.UpdateController controller;

    public InstallStateListener(app.connectivity.UpdateController updateController) {
        this.controller = updateController;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Once the update is downloaded it installs on restart, so the user is asked to restart.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            controller.showRestartSnackbar();
        }
    }
}
