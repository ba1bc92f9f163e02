package app.connectivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Acts only when the update info's availability is 2 (update available). flexible is fixed to
 * true, which picks flow type 0, the flexible flow; the type 1 (immediate flow) branch never runs.
 */
public final class UpdateFlowHandler extends Lambda<Unit> implements Function1<AppUpdateInfo, Unit> {
    public final app.connectivity.UpdateController controller;
    public final boolean flexible = true;

    public UpdateFlowHandler(app.connectivity.UpdateController updateController) {
        super(1);
        this.controller = updateController;
    }

    @Override
    public final Unit invoke(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == 2) {
            app.connectivity.UpdateController updateController = this.controller;
            boolean z = this.flexible;
            if (z && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                app.connectivity.UpdateController.startUpdateFlow(updateController, updateInfo, 0);
            } else if (!z && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                app.connectivity.UpdateController.startUpdateFlow(updateController, updateInfo, 1);
            }
        }
        return Unit.INSTANCE;
    }
}
