/*
 * Callback given an AppUpdateInfo that starts the flexible update flow through
 * UpdateController.startUpdateFlow() when an update is available and the flexible type is allowed.
 * That call also registers the install listener, which leads to the restart snackbar once the
 * download finishes.
 */
package app.connectivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Acts only when an update is available. flexible is fixed to true, which picks the flexible flow;
 * the immediate flow branch never runs.
 */
public final class UpdateFlowHandler extends Lambda<Unit> implements Function1<AppUpdateInfo, Unit> {
    public final app.connectivity.UpdateController controller;
    public final boolean flexible = true;

    public UpdateFlowHandler(app.connectivity.UpdateController updateController) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.controller = updateController;
    }

    @Override
    public final Unit invoke(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            app.connectivity.UpdateController updateController = this.controller;
            boolean flexible = this.flexible;
            // If the flexible type is not allowed, the else-if fails too because flexible is true,
            // so no flow starts and Unit is returned.
            if (flexible && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                app.connectivity.UpdateController.startUpdateFlow(updateController, updateInfo, AppUpdateType.FLEXIBLE);
            } else if (!flexible && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                app.connectivity.UpdateController.startUpdateFlow(updateController, updateInfo, AppUpdateType.IMMEDIATE);
            }
        }
        return Unit.INSTANCE;
    }
}
