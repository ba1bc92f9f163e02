/*
 * Keeps at most one interstitial ad, in the ad field. The constructor starts the first load, and
 * the load result goes to AdHolderCallback, which is given this manager. show hands the ad to the
 * host activity once, and dismissing it starts the next load, so the cycle of load, show, dismiss
 * and load repeats. Both load and show read BillingManager.processor, so nothing is requested or
 * shown before BillingManager.init has run or while the monthly subscription is held.
 */
package app.ads;

import android.app.Activity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdRequest;
import com.sellefen.tts.R;

import app.adsdk.FullScreenCallback;
import app.billing.BillingManager;
import app.interstitial.InterstitialWrapper;

/**
 * The interstitial ad of the main screen: one is kept loaded and shown at set moments (opening
 * the files screen, every sixth finished playback) unless tts_monthly_subscription_new is held.
 */
public final class InterstitialAdManager {
    public final Activity activity;
    public InterstitialWrapper ad;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
        load();
    }

    /**
     * A null processor, as before BillingManager.init, skips the request without error.
     */
    public final void load() {
        BillingProcessor processor = BillingManager.processor;
        if (processor != null && !processor.isSubscribed("tts_monthly_subscription_new")) {
            InterstitialWrapper.load(activity, activity.getString(R.string.ADMOB_INTERSTITIAL_ID),
                    new AdRequest.Builder().build(), new AdHolderCallback(this));
        }
    }

    /**
     * Shows the loaded ad over the given activity; with none loaded yet nothing is shown. The ad
     * is used once, so the next one is loaded when this one is dismissed.
     */
    public final void show(Activity host) {
        // The field is read into a local and cleared before showing, so a second show while this
        // ad is on screen finds null and does nothing.
        InterstitialWrapper interstitialAd = this.ad;
        BillingProcessor processor = BillingManager.processor;
        if (interstitialAd != null && processor != null && !processor.isSubscribed("tts_monthly_subscription_new")) {
            this.ad = null;
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    load();
                }
            });
            interstitialAd.show(host);
        }
    }
}
