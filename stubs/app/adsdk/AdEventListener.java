// Stand-in for AdMob's com.google.android.gms.ads.AdListener, as the banner's listener:
// onAdEvent is the loaded event.
package app.adsdk;

public abstract class AdEventListener {
    public abstract void onAdFailedToLoad(LoadError error);

    public abstract void onAdEvent();
}
