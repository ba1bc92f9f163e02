/*
 * Keeps one loaded object for the application and offers it to starting activities while the user
 * is not subscribed to the checked billing product. loadAd builds an AdRequest and passes it to
 * re.a with an AppOpenLoadCallback, which later writes appOpenAd or clears it. onActivityStarted
 * either hands a held object to its b method, after attaching an AppOpenDismissCallback, or asks
 * for a new load. The two callbacks and this class share appOpenAd and isShowingAd.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.sellefen.tts.R;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.re;

import runtime.KotlinIntrinsics;
import app.speech.BaseActivity;
import app.billing.BillingManager;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    /**
     * Written by AppOpenLoadCallback and cleared on load failure or on dismissal. Null makes the
     * next qualifying start load instead of showing.
     */
    public re appOpenAd;
    /**
     * Set true by the show callback and false on dismissal. While it is true, a start requests a
     * load rather than reusing appOpenAd.
     */
    public boolean isShowingAd;

    public AppOpenAdManager(Application application) {
        KotlinIntrinsics.checkNotNullParameter("application", application);
        this.application = application;
        // Registering here routes every activity lifecycle event of the app to this object. The
        // load starts at once, so an object may be ready before the first start.
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public final void loadAd() {
        BillingProcessor processor = BillingManager.processor;
        // No request is made while BillingManager.processor is null or the product is held. The next loadAd
        // call, from an activity start or a dismissal, checks again.
        if (processor != null && !processor.isSubscribed("tts_monthly_subscription_new")) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = new AdRequest(requestBuilder);
            Context context = this.application;
            re.a(context, context.getString(R.string.ADMOB_OPEN_APP_ID), request, new AppOpenLoadCallback(this));
        }
    }

    /**
     * These callbacks do nothing beyond their checkNotNullParameter calls. onActivityStarted is
     * the one callback that acts.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
        KotlinIntrinsics.checkNotNullParameter("outState", outState);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
        // Starts of activities that are not BaseActivity are ignored and neither load nor show.
        if (activity instanceof BaseActivity) {
            BillingProcessor processor = BillingManager.processor;
            if (processor != null && !processor.isSubscribed("tts_monthly_subscription_new")) {
                re ad = this.appOpenAd;
                if (ad == null || this.isShowingAd) {
                    loadAd();
                    return;
                }
                // The dismiss callback is attached before b is called, so that dismissal resets
                // both shared fields and starts the next load.
                AppOpenDismissCallback appOpenDismissCallback = new AppOpenDismissCallback(this);
                ad.setFullScreenContentCallback(appOpenDismissCallback);
                ad.b(activity);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
    }
}
