// Stand-in for AdMob's app-open ad, com.google.android.gms.ads.appopen.AppOpenAd, under the name
// the app calls: a(...) = AppOpenAd.load, b(activity) = show. No network: the load answers
// through the app's callback; show runs the full-screen callbacks (showed, then dismissed).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import app.adload.LoadCallback;
import app.adsdk.FullScreenCallback;

public final class re {
    private FullScreenCallback fullScreenContentCallback;

    public static void a(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        LoadCallback.answer(callback, re::new);
    }

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void b(Activity activity) {
        FullScreenCallback callback = fullScreenContentCallback;
        if (callback != null) {
            // In this stub both callbacks fire at once, unlike AppOpenAd, where dismissal comes
            // only when the user closes the ad.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
