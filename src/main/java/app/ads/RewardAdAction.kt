package app.ads

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.connectivity.InternetCheckJob
import com.sellefen.tts.R
import com.google.android.gms.internal.ads.cu
import app.billing.BillingManager
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardAdAction(
    private val activity: Activity,
    private val container: View,
    private val helper: RewardedAdHelper
) {
    suspend operator fun invoke() {
        val processor = BillingManager.processor
        // No billing processor, or the subscription held, means no ad is loaded.
        if (processor == null || processor.isSubscribed("tts_monthly_subscription_new")) {
            return
        }

        // Check the network connection
        val hasInternet = withContext(Dispatchers.IO) { InternetCheckJob(activity).checkConnectivity() }
        if (!hasInternet) {
            val currentProcessor = BillingManager.processor
            if (currentProcessor != null && !currentProcessor.isSubscribed("tts_monthly_subscription_new")) {
                // Offline: a toast is shown and the method returns before the container becomes
                // visible.
                Toast.makeText(activity, "No internet connection. Please check your connection.", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Show the container and start loading the ad
        container.visibility = View.VISIBLE
        // The container is shown before the ad load starts; RewardedAdLoadCallback receives it with
        // the rewarded-ad helper.
        val adUnitId = activity.getString(R.string.ADMOB_REWARD_ID)
        cu.a(
            activity,
            adUnitId,
            helper.adRequest as AdRequest,
            RewardedAdLoadCallback(helper, container, activity)
        )
    }
}
