/*
 * Credits a finished rewarded ad. RewardedAdLoadCallback creates it with kind 2 once an ad has
 * loaded, and it writes the new coin total before recreating the activity.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.connectivity.SlotPreferences;

/**
 * The rewarded ad's reward (kind 2, the only kind made): hides the loading overlay, adds 2 coins
 * and recreates the activity so the screen shows the new count.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final Activity activity;
    public final int kind;
    public final View view;

    public RewardEarnedListener(Activity activity, int kind, View view) {
        this.activity = activity;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        view.setVisibility(View.GONE);
        SlotPreferences coins = new SlotPreferences(activity);
        // The stored count plus two is written back, so 5 becomes 7, and apply makes the new value
        // visible in memory before recreate runs.
        coins.prefs.edit().putInt("coin", coins.getCoin() + 2).apply();
        activity.recreate();
    }
}
