// Stand-in for AdMob's com.google.android.gms.ads.AdRequest and AdRequest.Builder: a request
// carries nothing here, since the stand-in loads need no targeting.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * This stub drops the builder; AdMob's AdRequest keeps its settings.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
