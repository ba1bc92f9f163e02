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
    private val progressBarHelper: RewardedAdHelper
) {
    suspend operator fun invoke() {
        // 若無設定或已啟用 tts_monthly_subscription_new，則直接返回
        val flagConfig = BillingManager.processor
        // No flag config, or the subscription flag enabled, means no ad is loaded.
        if (flagConfig == null || flagConfig.isSubscribed("tts_monthly_subscription_new")) {
            return
        }

        // 检查网络连接
        val hasInternet = withContext(Dispatchers.IO) { InternetCheckJob(activity).checkConnectivity() }
        if (!hasInternet) {
            val config = BillingManager.processor
            if (config != null && !config.isSubscribed("tts_monthly_subscription_new")) {
                // Offline: a toast is shown and the method returns before the container becomes
                // visible.
                Toast.makeText(activity, "No internet connection. Please check your connection.", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // 顯示容器並開始載入廣告
        container.visibility = View.VISIBLE
        // The container is shown before the ad load starts; RewardedAdLoadCallback receives it with the
        // progress helper.
        val adUnitId = activity.getString(R.string.ADMOB_REWARD_ID)
        cu.a(
            activity,
            adUnitId,
            progressBarHelper.adRequest as AdRequest,
            RewardedAdLoadCallback(progressBarHelper, container, activity)
        )
    }
}
