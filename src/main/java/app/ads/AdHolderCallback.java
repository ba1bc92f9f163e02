/*
 * Stores the result of an interstitial load on its InterstitialAdManager: a successful load puts
 * the wrapper into owner.ad, and a failure sets that field back to null.
 */
package app.ads;

import app.adload.LoadCallback;
import app.adsdk.LoadError;
import app.interstitial.InterstitialWrapper;

public final class AdHolderCallback extends LoadCallback {
    public final InterstitialAdManager owner;

    public AdHolderCallback(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override // app.adload.LoadCallback
    public final void onAdFailedToLoad(LoadError error) {
        this.owner.ad = null;
    }

    @Override // app.adload.LoadCallback
    public final void onAdLoaded(Object ad) {
        // The cast throws ClassCastException if the loaded object is not an InterstitialWrapper.
        InterstitialWrapper interstitialAd = (InterstitialWrapper) ad;
        this.owner.ad = interstitialAd;
    }
}
