// Stand-in for an AdMob-internal rewarded-ad loader, under the name the app calls (ActionCallback
// kind 1, which nothing creates): f4 = the error text of a failed load, g4 = a failed load,
// b4 = a loaded ad. It keeps the last outcome.
package com.google.android.gms.internal.ads;

import app.adsdk.LoadError;

public final class wg0 {
    public cu ad;
    public String error;

    public static String f4(LoadError error) {
        return error.message;
    }

    public void g4(String error, String adUnitId) {
        this.error = error;
    }

    public void b4(cu ad, String requestId, String adUnitId) {
        this.ad = ad;
    }
}
