/*
 * Dispatches taps on the billing screen by an action code fixed at construction: 0 goes back, 1
 * shows a rewarded ad, 2 reconnects billing and reports a restore, and any other code starts or
 * manages the monthly subscription. The last two codes read and reset static state shared on
 * BillingManager (processor, initialized, activeSubscription), so release, flag reset and init
 * must run in that order.
 */
package app.speech;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.sellefen.tts.views.activites.BillingActivity;

import app.billing.ActivityBillingBinding;
import app.billing.BillingManager;
import app.databinding.ContentBillingBinding;
import app.ads.RewardedAdHelper;

public final class BillingClickListener implements View.OnClickListener {
    public final int action;
    public final BillingActivity activity;

    public BillingClickListener(BillingActivity billingActivity, int action) {
        this.action = action;
        this.activity = billingActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        BillingActivity billingActivity = this.activity;
        switch (n) {
            case 0: {
                billingActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                ActivityBillingBinding binding = billingActivity.binding;
                // 0 is View.VISIBLE, so the ad is requested only while the progress overlay is
                // hidden, and a tap while it shows does nothing. The same overlay view is handed
                // to the helper.
                if (((ConstraintLayout) ((ContentBillingBinding) binding.contentBilling).progressBar).getVisibility() != 0) {
                    RewardedAdHelper helper = new RewardedAdHelper(4);
                    ActivityBillingBinding binding1 = billingActivity.binding;
                    ConstraintLayout progressBar = (ConstraintLayout) ((ContentBillingBinding) binding1.contentBilling).progressBar;
                    helper.show(billingActivity, progressBar);
                }
                return;
            }
            case 2: {
                // Reconnect the billing client so owned purchases are loaded again
                BillingProcessor processor = BillingManager.processor;
                if (processor != null && processor.isConnected()) {
                    Log.d("iabv3", "BillingClient can only be used once -- closing connection");
                    // Release happens only for a connected processor. A processor that is null or
                    // disconnected goes straight to the flag reset.
                    processor.release();
                }
                BillingManager.initialized = false;
                Context applicationContext = billingActivity.getApplicationContext();
                // The toast is shown as soon as init returns with the application context,
                // whatever the outcome.
                BillingManager.init(applicationContext);
                Toast.makeText(billingActivity, "Restored", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                BillingProcessor processor = BillingManager.processor;
                // The purchase branch needs a non-null processor that lacks the subscription. A
                // null processor falls to the else branch, which opens the management page only
                // when activeSubscription is set, and otherwise the tap does nothing.
                if (processor != null && !processor.isSubscribed("tts_monthly_subscription_new")) {
                    // When initialized is false, nothing happens on this tap.
                    if (BillingManager.initialized) {
                        BillingProcessor current = BillingManager.processor;
                        if (current.isConnected() && !TextUtils.isEmpty("tts_monthly_subscription_new")
                                && !TextUtils.isEmpty("subs")) {
                                try {
                                    // The payload "type:sku" is saved before the details query;
                                    // subscribe does both, then starts the purchase flow.
                                    current.subscribe(billingActivity, "tts_monthly_subscription_new");
                                } catch (Exception e) {
                                    // Purchase failures are only logged, and the user sees no
                                    // message.
                                    Log.e("iabv3", "Error in purchase", e);
                                }
                        } else if (!current.isConnected()) {
                            current.initialize();
                        }
                    }
                } else if (BillingManager.activeSubscription != null) {
                    // Already subscribed: open the store's subscription management page
                    billingActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/account/subscriptions?sku=tts_monthly_subscription_new&package="
                            + billingActivity.getPackageName())));
                }
                // The management URL carries the subscription sku and this app's package name, so
                // the store opens the page for this product.
                return;
            }
        }
    }
}
