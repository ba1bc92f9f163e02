// Stand-in for AdMob's banner com.google.android.gms.ads.AdView: a plain view that answers a
// load through its listener on the main looper. No network, nothing is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.adsdk.AdEventListener;
import app.adsdk.LoadError;

public class AdView extends FrameLayout {
    private AdEventListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdEventListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        // This stub answers on the main looper and never makes a request, unlike AdMob, which
        // fetches a banner from its servers.
        new Handler(Looper.getMainLooper()).post(() -> {
            AdEventListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (o4.i2.d().c) {
                listener.onAdEvent();
            } else {
                listener.onAdFailedToLoad(LoadError.notInitialized());
            }
        });
    }
}
