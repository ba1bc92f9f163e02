package app.connectivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;


/**
 * Ties the update manager to one activity and shows the restart prompt once an update has been
 * downloaded.
 */
public final class UpdateController {
    public final android.app.Activity activity;
    public final AppUpdateManager appUpdateManager;
    public final app.connectivity.InstallStateListener installListener;
    /** Shared by every controller; a test may set it before the first controller is built. */
    public static AppUpdateManager sharedUpdateManager;

    public UpdateController(android.app.Activity activity) {
        runtime.KotlinIntrinsics.checkNotNullParameter("activity", activity);
        this.activity = activity;
        AppUpdateManager manager;
        // The shared update manager is built at most once per process under the class lock, so
        // every controller gets the same instance.
        synchronized (app.connectivity.UpdateController.class) {
            if (app.connectivity.UpdateController.sharedUpdateManager == null) {
                android.content.Context applicationContext = activity.getApplicationContext();
                // Falls back to the activity itself when it returns no application context.
                if (applicationContext == null) {
                    applicationContext = activity;
                }
                app.connectivity.UpdateController.sharedUpdateManager = AppUpdateManagerFactory.create(applicationContext);
            }
            manager = app.connectivity.UpdateController.sharedUpdateManager;
        }
        AppUpdateManager updateManager = manager;
        runtime.KotlinIntrinsics.checkNotNullExpressionValue("create(...)", updateManager);
        this.appUpdateManager = updateManager;
        this.installListener = new app.connectivity.InstallStateListener(this);
    }

    public static final void startUpdateFlow(app.connectivity.UpdateController updateController, AppUpdateInfo updateInfo, int updateType) {
        updateController.getClass();
        try {
            AppUpdateManager updateManager = updateController.appUpdateManager;
            android.app.Activity activity = updateController.activity;
            updateManager.getClass();
            AppUpdateOptions options = AppUpdateOptions.defaultOptions(updateType);
            // The manager marks the update info as used, so the same update info never launches
            // the flow twice.
            // 201 is the request code the activity receives back in onActivityResult.
            updateManager.startUpdateFlowForResult(updateInfo, activity, options, 201);
            // For the flexible flow the install listener is registered even when the flow above
            // was not launched.
            if (updateType == AppUpdateType.FLEXIBLE) {
                AppUpdateManager updateManager2 = updateController.appUpdateManager;
                app.connectivity.InstallStateListener installStateListener = updateController.installListener;
                synchronized (updateManager2) {
                    updateManager2.registerListener(installStateListener);
                }
            }
        } catch (android.content.IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an indefinite Snackbar with a RESTART action under the content view and hands it to
     * the shared snackbar manager.
     */
    public final void showRestartSnackbar() {
        View contentView = this.activity.findViewById(android.R.id.content);
        // Nearest CoordinatorLayout above the content view, else the last FrameLayout passed on the way up
        ViewGroup snackbarParent = null;
        View view = contentView;
        while (true) {
            if (view instanceof CoordinatorLayout) {
                snackbarParent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                snackbarParent = (ViewGroup) view;
                if (view.getId() == android.R.id.content) {
                    break;
                }
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
            if (view == null) {
                break;
            }
        }
        // Throws when neither the content view nor any ancestor is a CoordinatorLayout or
        // FrameLayout.
        if (snackbarParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // The snackbar stays until RESTART is tapped or another one replaces it.
        int duration = Snackbar.LENGTH_INDEFINITE;
        Context context = snackbarParent.getContext();
        Snackbar snackbar = Snackbar.make(context, snackbarParent, "Update downloaded, please restart.", duration);
        // The label is a non-empty constant, so the action button is always shown.
        app.connectivity.ClickHandler clickHandler = new app.connectivity.ClickHandler(0, this);
        snackbar.setAction("RESTART", clickHandler);
        snackbar.show();
    }
}
