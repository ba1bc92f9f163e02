// Stand-in for AdMob's com.google.android.gms.ads.OnUserEarnedRewardListener: what a rewarded
// ad calls when the user has earned the reward.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);

    /** Stand-in for com.google.android.gms.ads.rewarded.RewardItem; the app reads no member. */
    interface RewardItem {
    }
}
