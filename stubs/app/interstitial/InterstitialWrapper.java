// Stand-in for AdMob's com.google.android.gms.ads.interstitial.InterstitialAd: load answers
// through the app's callback; show runs the full-screen callbacks (showed, then dismissed).
package app.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import app.adload.LoadCallback;
import app.adsdk.FullScreenCallback;

public final class InterstitialWrapper {
    private FullScreenCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        LoadCallback.answer(callback, InterstitialWrapper::new);
    }

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * Nothing appears and dismissal comes at once; AdMob's waits for the user to close the ad.
     */
    public void show(Activity activity) {
        FullScreenCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
