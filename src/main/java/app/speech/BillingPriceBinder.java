package app.speech;

import android.widget.TextView;

import com.sellefen.tts.views.activites.BillingActivity;

import bindings.BillingContentBinding;

import common.ActivityBillingBinding;

import inappbilling.SkuInfo;

/**
 * Writes the monthly price from SKU details into the billing screen.
 */
public final class BillingPriceBinder {
    public final BillingActivity activity;

    public BillingPriceBinder(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    public final void showPrice(SkuInfo details) {
        // Null details leave the previous text; "$4.99" is shown as "$4.99 / Month".
        if (details != null) {
            ActivityBillingBinding binding = activity.binding;
            ((TextView) ((BillingContentBinding) binding.content).priceText).setText(details.priceText + " / Month");
        }
    }
}
