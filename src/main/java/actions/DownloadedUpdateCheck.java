/*
 * Shows the restart prompt again when the app-update info handed to this Kotlin function reports
 * an update that has downloaded but is not yet installed; any other install status leaves the
 * screen as it is.
 */
package actions;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;

import app.connectivity.UpdateController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Update info asked for on resume: an update already downloaded shows the restart prompt again.
 */
public final class DownloadedUpdateCheck implements Function1<AppUpdateInfo, Unit> {
    public final int index;
    public final UpdateController controller;

    public DownloadedUpdateCheck(int index, UpdateController controller) {
        this.index = index;
        this.controller = controller;
    }

    @Override
    public Unit invoke(AppUpdateInfo updateInfo) {
        if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            controller.showRestartSnackbar();
        }
        // Unit.INSTANCE is the value a Java class must return when it implements a Kotlin function
        // returning Unit.
        return Unit.INSTANCE;
    }
}
