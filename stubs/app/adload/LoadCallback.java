// Stand-in for AdMob's com.google.android.gms.ads.AdLoadCallback<T> (the base of the app-open,
// rewarded and interstitial load callbacks): a load ends in exactly one of these.
package app.adload;

import app.adsdk.LoadError;

public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadError error);

    /**
     * Answers a load on the main looper, as the SDK does: a new ad from the factory once
     * the SDK is initialized (o4.i2, by TtsApplication), else the not-initialized error.
     */
    public static void answer(LoadCallback callback, java.util.function.Supplier<Object> factory) {
        // Nothing is fetched, unlike AdMob, which requests the ad over the network.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (o4.i2.d().c) {
                callback.onAdLoaded(factory.get());
            } else {
                callback.onAdFailedToLoad(LoadError.notInitialized());
            }
        });
    }
}
