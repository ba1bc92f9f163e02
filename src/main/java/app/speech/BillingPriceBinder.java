/*
 * Writes the price from a SkuDetails result into the billing screen's label as the price text
 * followed by " / Month". A null result leaves whatever the label already shows, so this can be
 * called before details exist.
 */
package app.speech;

import android.widget.TextView;

import com.sellefen.tts.views.activites.BillingActivity;

import com.anjlab.android.iab.v3.SkuDetails;

import app.billing.ActivityBillingBinding;
import app.databinding.ContentBillingBinding;

public final class BillingPriceBinder {
    public final BillingActivity activity;

    public BillingPriceBinder(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    public final void showPrice(SkuDetails details) {
        if (details != null) {
            ActivityBillingBinding binding = activity.binding;
            ((TextView) ((ContentBillingBinding) binding.contentBilling).textView5).setText(details.priceText + " / Month");
        }
    }
}
