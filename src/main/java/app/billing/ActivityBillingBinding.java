/*
 * Holds the billing screen's views for BillingActivity: the root CoordinatorLayout, the included
 * content binding, the toolbar and the tvCoin text view. Every field is final, so one binding
 * serves one inflated layout.
 */
package app.billing;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding.ContentBillingBinding;

/**
 * Views of activity_billing, bound by hand in BillingActivity.
 */
public final class ActivityBillingBinding {
    public final CoordinatorLayout root;
    public final ContentBillingBinding contentBilling;
    public final Toolbar toolbar;
    public final TextView tvCoin;

    public ActivityBillingBinding(CoordinatorLayout root, ContentBillingBinding contentBilling, Toolbar toolbar,
            TextView tvCoin) {
        this.root = root;
        this.contentBilling = contentBilling;
        this.toolbar = toolbar;
        this.tvCoin = tvCoin;
    }
}
