// Stand-in for AdMob's com.google.android.gms.ads.FullScreenContentCallback: the events of a
// full-screen ad (app-open, interstitial), each doing nothing unless overridden.
package app.adsdk;

/**
 * AdMob's class also has failed-show, impression and click events.
 */
public abstract class FullScreenCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
