/*
 * Groups the views of the billing content layout so BillingActivity can reach them through fields
 * instead of lookups. The constructor takes every view in a fixed order and stores each one
 * unchanged. The fields are final, so one binding matches one inflated layout and never changes
 * views.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Views of content_billing, bound by hand in BillingActivity. textView5 is where the monthly
 * price is shown.
 */
public final class ContentBillingBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clWatchAdContainer;
    public final ConstraintLayout constraintLayout2;
    public final ExtendedFloatingActionButton flSubscription;
    public final ExtendedFloatingActionButton flWatchAd;
    public final ConstraintLayout progressBar;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView tvRestore;
    public final TextView tvSubsInfo;
    public final TextView tvSubscriptionText;

    /**
     * Thirteen of the fifteen parameters are ConstraintLayout or TextView, so only the order of
     * the arguments decides which view each field holds; swapped views of one type still compile.
     * progressBar is typed as a ConstraintLayout, so it is a container rather than a progress
     * widget.
     */
    public ContentBillingBinding(ConstraintLayout root, ConstraintLayout clWatchAdContainer,
            ConstraintLayout constraintLayout2, ExtendedFloatingActionButton flSubscription,
            ExtendedFloatingActionButton flWatchAd, ConstraintLayout progressBar, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView7, TextView textView8,
            TextView tvRestore, TextView tvSubsInfo, TextView tvSubscriptionText) {
        this.root = root;
        this.clWatchAdContainer = clWatchAdContainer;
        this.constraintLayout2 = constraintLayout2;
        this.flSubscription = flSubscription;
        this.flWatchAd = flWatchAd;
        this.progressBar = progressBar;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.tvRestore = tvRestore;
        this.tvSubsInfo = tvSubsInfo;
        this.tvSubscriptionText = tvSubscriptionText;
    }
}
