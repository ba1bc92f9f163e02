/*
 * Receives the result of an ad load and routes it by kind. For kind 0, target is a
 * RewardedAdHelper, extra is the overlay view and host is the activity. A loaded ad is stored on
 * the helper and given a RewardEarnedListener, and a failure clears the stored ad. For kind 1, the
 * host is a wg0 and the two strings are forwarded with either outcome. The casts in each branch
 * hold only while the fields match the constructor that set kind.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.sellefen.tts.R;
import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.internal.ads.wg0;

import app.adload.LoadCallback;
import app.adsdk.LoadError;
import runtime.KotlinIntrinsics;

/**
 * Two callbacks in one class, chosen by kind: 0 from the RewardedAdHelper constructor, 1 from the
 * wg0 constructor. The types of target, extra and host depend on kind.
 */
public final class RewardedAdLoadCallback extends LoadCallback {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object host;

    /**
     * This constructor stores the two strings as target and extra, in that order.
     */
    public RewardedAdLoadCallback(wg0 host, String target, String extra) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
        this.host = host;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        Activity activity;
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editorEdit;
        SharedPreferences.Editor editorEdit2;
        // Every kind other than 0 takes the default branch, so it is handled as the wg0 form.
        switch (this.kind) {
            // Kind 0: clears the helper's ad, hides the view, adds 2 to the
            // stored coin count, then recreates the activity.
            case 0:
                ((RewardedAdHelper) this.target).rewardedAd = null;
                View view = (View) this.extra;
                view.setVisibility(View.GONE);
                activity = (Activity) this.host;
                KotlinIntrinsics.checkNotNullParameter("context", activity);
                // The preferences file is named after the app_name string. A missing coin entry
                // counts as 0, so the first failure stores 2.
                sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.app_name), 0);
                KotlinIntrinsics.checkNotNullExpressionValue("getSharedPreferences(...)", sharedPreferences);
                editorEdit = sharedPreferences.edit();
                editorEdit2 = editorEdit.putInt("coin", sharedPreferences.getInt("coin", 0) + 2);
                editorEdit2.apply();

                // apply updates the in-memory preferences at once, so the recreated activity reads
                // the new count even before the disk write ends.
                activity.recreate();
                break;
            // On failure only the extra string is passed to the host, and target is not used.
            default:
                ((wg0) this.host).g4(wg0.f4(error), (String) this.extra);
                break;
        };
    }

    @Override
    public final void onAdLoaded(Object ad) {
        switch (this.kind) {
            case 0:
                // The ad is stored on the helper before it is used, so it stays reachable through
                // rewardedAd after this callback returns.
                cu rewardedAd = (cu) ad;
                KotlinIntrinsics.checkNotNullParameter("rewardedAd", rewardedAd);
                ((RewardedAdHelper) this.target).rewardedAd = rewardedAd;
                Activity activity = (Activity) this.host;
                View view = (View) this.extra;
                // The listener gets the same overlay view, so the reward path hides the overlay
                // that this flow showed.
                rewardedAd.b(activity, new RewardEarnedListener(activity, 2, view));
                break;
            // On success both strings go to the host, target first and extra second.
            default:
                ((wg0) this.host).b4((cu) ad, (String) this.target, (String) this.extra);
                break;
        }
    }

    /**
     * The arguments helper, view and activity map to target, extra and host, and onAdLoaded and
     * onAdFailedToLoad cast them back in that order.
     */
    public RewardedAdLoadCallback(RewardedAdHelper helper, View view, Activity activity) {
        this.kind = 0;
        this.target = helper;
        this.extra = view;
        this.host = activity;
    }
}
