/*
 * Writes the outcome of AppOpenAdManager.loadAd into its appOpenAd field: the loaded object on
 * success, null on failure, so the next activity start loads again.
 */
package app.ads;

import com.google.android.gms.internal.ads.re;

import app.adload.LoadCallback;
import app.adsdk.LoadError;

public final class AppOpenLoadCallback extends LoadCallback {
    public final AppOpenAdManager owner;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.owner = appOpenAdManager;
    }

    @Override // app.adload.LoadCallback
    public final void onAdFailedToLoad(LoadError error) {
        this.owner.appOpenAd = null;
    }

    @Override // app.adload.LoadCallback
    public final void onAdLoaded(Object loaded) {
        // The cast throws ClassCastException if the loaded object is not a re.
        re ad = (re) loaded;
        this.owner.appOpenAd = ad;
    }
}
