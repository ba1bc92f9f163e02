// Stand-in for AdMob's com.google.android.gms.ads.rewarded.RewardedAd, under the name the app
// calls: a(...) = RewardedAd.load, b(activity, listener) = show. No network: the load answers
// through the app's callback; show grants the reward through the app's listener.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.adload.LoadCallback;

public final class cu implements OnUserEarnedRewardListener.RewardItem {

    /**
     * This stub ignores the context, ad unit and request; RewardedAd.load fetches an ad for that
     * unit.
     */
    public static void a(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        LoadCallback.answer(callback, cu::new);
    }

    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward(this);
    }
}
