/*
 * Reacts to full-screen events for the object AppOpenAdManager hands to an activity. Showing sets
 * isShowingAd; dismissal clears the used object and the flag, then requests another.
 */
package app.ads;

import app.adsdk.FullScreenCallback;

public final class AppOpenDismissCallback extends FullScreenCallback {
    public final AppOpenAdManager owner;

    public AppOpenDismissCallback(AppOpenAdManager appOpenAdManager) {
        this.owner = appOpenAdManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = this.owner;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        // This runs after both fields are cleared, and loadAd's billing check can still skip the
        // request.
        appOpenAdManager.loadAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.isShowingAd = true;
    }
}
