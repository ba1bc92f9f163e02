// Stand-in for AdMob's com.google.android.gms.ads.LoadAdError: why a load failed.
package app.adsdk;

public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** A load asked for before the SDK is initialized (AdMob's internal error code 0). */
    public static LoadError notInitialized() {
        return new LoadError(0, "Mobile Ads SDK is not initialized");
    }
}
