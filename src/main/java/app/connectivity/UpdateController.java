package app.connectivity;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Ties the update manager to one activity and shows the restart prompt once an update has been
 * downloaded.
 */
public final class UpdateController {
    public final android.app.Activity activity;
    public final y6.f_2 appUpdateManager;
    public final app.connectivity.InstallStateListener installListener;

    public UpdateController(android.app.Activity activity) {
        v7.x0_2.w("activity", activity);
        this.activity = activity;
        l.o3_2 component;
        // The shared component is built at most once per process under the class lock, so every
        // controller gets the same instance.
        synchronized (y6.c_2.class) {
            if (y6.c_2.a == null) {
                y6.b_2 builder = new y6.b_2();
                android.content.Context applicationContext = activity.getApplicationContext();
                // Falls back to the activity itself when it returns no application context.
                if (applicationContext == null) {
                    applicationContext = activity;
                }
                builder.y = new y6.b_2(applicationContext);
                y6.c_2.a = builder.l();
            }
            component = y6.c_2.a;
        }
        y6.f_2 updateManager = (y6.f_2) ((z6.c_2) component.E).a();
        v7.x0_2.v("create(...)", updateManager);
        this.appUpdateManager = updateManager;
        this.installListener = new app.connectivity.InstallStateListener(this);
    }

    public static final void startUpdateFlow(app.connectivity.UpdateController updateController, y6.a_2 updateInfo, int i) {
        updateController.getClass();
        try {
            y6.f_2 updateManager = updateController.appUpdateManager;
            android.app.Activity activity = updateController.activity;
            updateManager.getClass();
            y6.n_2 options = y6.n_2.a(i);
            // updateInfo.i is set before sending, so the same update info never launches the flow
            // twice.
            if (activity != null && updateInfo != null && updateInfo.a(options) != null && !updateInfo.i) {
                updateInfo.i = true;
                // 201 is the request code the activity receives back in onActivityResult.
                activity.startIntentSenderForResult(updateInfo.a(options).getIntentSender(), 201, null, 0, 0, 0, null);
            }
            // For type 0 the install listener is registered even when the flow above was not
            // launched.
            if (i == 0) {
                y6.f_2 updateManager2 = updateController.appUpdateManager;
                app.connectivity.InstallStateListener installStateListener = updateController.installListener;
                synchronized (updateManager2) {
                    updateManager2.b.a(installStateListener);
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
        View findViewById = this.activity.findViewById(android.R.id.content);
        int[] snackbarAttrs = u6.m_2.C;
        // Nearest CoordinatorLayout above the content view, else the last FrameLayout passed on the way up
        ViewGroup findSuitableParent = null;
        View view = findViewById;
        while (true) {
            if (view instanceof CoordinatorLayout) {
                findSuitableParent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                findSuitableParent = (ViewGroup) view;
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
        if (findSuitableParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = findSuitableParent.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(u6.m_2.C);
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        obtainStyledAttributes.recycle();
        // The Material layout is used only when both theme attributes resolve. Otherwise the
        // design layout is used.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) from.inflate((resourceId == -1 || resourceId2 == -1) ? com.sellefen.tts.R.layout.design_layout_snackbar_include : com.sellefen.tts.R.layout.mtrl_layout_snackbar_include, findSuitableParent, false);
        u6.m_2 make = new u6.m_2(context, findSuitableParent, contentLayout, contentLayout);
        ((com.google.android.material.snackbar.SnackbarContentLayout) make.i.getChildAt(0)).getMessageView().setText("Update downloaded, please restart.");
        // -2 is the indefinite length, so the accessibility timeout step below is skipped and
        // duration stays -2.
        int duration = -2;
        make.k = -2;
        app.connectivity.ClickHandler clickHandler = new app.connectivity.ClickHandler(0, this);
        com.google.android.material.snackbar.SnackbarContentLayout snackbarContentLayout = (com.google.android.material.snackbar.SnackbarContentLayout) make.i.getChildAt(0);
        android.widget.Button actionView = snackbarContentLayout.getActionView();
        // The label is a non-empty constant, so the action button is always shown.
        if (TextUtils.isEmpty("RESTART")) {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            make.B = false;
        } else {
            make.B = true;
            actionView.setVisibility(0);
            actionView.setText("RESTART");
            actionView.setOnClickListener(new g3.a_2(make, 4, clickHandler));
        }
        u6.o_2 b = u6.o_2.b();
        int k = make.k;
        if (k != -2) {
            AccessibilityManager accessibilityManager = make.A;
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                duration = accessibilityManager.getRecommendedTimeoutMillis(k, (make.B ? 4 : 0) | 3);
            } else if (!make.B || !accessibilityManager.isTouchExplorationEnabled()) {
                duration = k;
            }
        }
        u6.h_2 callback = make.t;
        Object obj = b.a;
        synchronized (obj) {
            // If this snackbar is already current, only its duration is changed and its timeout
            // rescheduled.
            if (b.c(callback)) {
                u6.n_2 current = b.c;
                current.b = duration;
                b.b.removeCallbacksAndMessages(current);
                b.f(b.c);
            } else {
                u6.n_2 next = b.d;
                // Otherwise it is queued as next, reusing the existing record when that record
                // already holds this callback.
                if (next == null || callback == null || next.a.get() != callback) {
                    b.d = new u6.n_2(duration, callback);
                } else {
                    b.d.b = duration;
                }
                u6.n_2 current2 = b.c;
                // The current slot is cleared and g() runs only when nothing is current or
                // b.a(current, 4) returns false.
                if (current2 == null || !b.a(current2, 4)) {
                    b.c = null;
                    b.g();
                }
            }
        }
    }
}
