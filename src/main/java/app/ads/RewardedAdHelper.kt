/*
 * Holds the state of one rewarded-ad flow: the latest ad, which RewardedAdLoadCallback sets and
 * clears, and one AdRequest reused for every request. show starts RewardAdAction with the
 * activity, the overlay and this helper.
 */
package app.ads

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.cu
import kotlinx.coroutines.launch

/**
 * Runs the rewarded-ad flow for one tap: the loading overlay, the ad request and the ad once
 * loaded. kind is the index its callers pass (always 4, the rewarded flow).
 */
class RewardedAdHelper(@JvmField val kind: Int) {
    /**
     * It stays null until a kind-0 load succeeds and goes back to null when a load fails.
     */
    @JvmField
    var rewardedAd: cu? = null

    @JvmField
    val adRequest: AdRequest = AdRequest.Builder().build()

    // Runs on the activity's lifecycle scope, so leaving the screen cancels a pending check.
    fun show(activity: ComponentActivity, overlay: View) {
        activity.lifecycleScope.launch { RewardAdAction(activity, overlay, this@RewardedAdHelper)() }
    }
}
