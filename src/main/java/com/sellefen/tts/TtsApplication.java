/*
 * Runs once-per-process startup: a locked check on the i2 singleton lets only the first caller run
 * its setup, which makes several service calls, logs and skips them on RemoteException, and then
 * chooses on which thread the rest of the initialization runs. After that, on every call,
 * BillingManager is initialized and an AppOpenAdManager is created with this application. The
 * class also serves as the WorkManager configuration provider.
 */
package com.sellefen.tts;

import android.app.Application;
import android.os.RemoteException;

import androidx.work.Configuration;

import app.ads.AppOpenAdManager;
import app.billing.BillingManager;

import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.lj;

import h4.q_2;

import o4.b1_2;
import o4.g2_2;
import o4.h2;
import o4.i2;
import o4.u2_2;

import s4.b_2;
import s4.g_2;

public final class TtsApplication extends Application implements Configuration.Provider {

    @Override
    public final void onCreate() {
        super.onCreate();

        // The mobile ads setup runs only for the first caller.
        i2 manager = i2.d();
        // The decision is made under manager.a, but the setup itself runs later under manager.d,
        // so manager.a is not held while that setup runs.
        boolean start = false;
        synchronized (manager.a) {
            // The setup starts only when manager.b and manager.c are both false. Setting manager.b
            // inside the same lock makes any later caller skip it.
            if (!manager.b) {
                if (!manager.c) {

                    manager.b = true;
                    start = true;
                }
            }
        }
        if (start) {
            synchronized (manager.d) {

                try {

                    manager.c(this);

                    ((b1_2) manager.f).P0(new h2(manager));
                    ((b1_2) manager.f).b3(new fp());

                    // The request configuration is sent only when at least one of its two fields
                    // is not -1. A failure here is logged and does not stop the rest.
                    if (((q_2) manager.h).a != -1 || ((q_2) manager.h).b != -1) {
                        q_2 requestConfiguration = (q_2) manager.h;
                        try {
                            b1_2 service = (b1_2) manager.f;
                            u2_2 configurationParcel = new u2_2(requestConfiguration);
                            service.T0(configurationParcel);
                        } catch (RemoteException e) {
                            g_2.e("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException from the calls above skips the remaining calls in the try,
                    // but the thread choice below still runs.
                    g_2.h("MobileAdsSettingManager initialization failed", e);
                }
                ji.a(this);
                // Worked case: if lj.a is false while lj.b and ji.S9 are true, neither of the
                // first two branches matches, and g2_2 with argument 1 runs on b_2.b, a
                // single-thread executor.
                if (((Boolean) lj.a.m()).booleanValue() && ((Boolean) o4.q_2.d.c.a(ji.S9)).booleanValue()) {
                    g_2.b("Initializing on bg thread");
                    b_2.a.execute(new g2_2(manager, this, 0));
                } else if (!((Boolean) lj.b.m()).booleanValue() || !((Boolean) o4.q_2.d.c.a(ji.S9)).booleanValue()) {
                    g_2.b("Initializing on calling thread");
                    manager.f(this);
                } else
                    b_2.b.execute(new g2_2(manager, this, 1));

            }
        }
        // Runs even when the setup above was skipped.
        BillingManager.init(this);

        new AppOpenAdManager(this);
    }

    public String dictatedText = "";

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /** WorkManager starts on first use with this configuration; the manifest declares no initializer. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // The default process name is the package name.
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
