/*
 * Builds the purchase screen. onCreate inflates activity_billing, resolves each required view or
 * throws NullPointerException naming the first one absent, then sets up the toolbar and four click
 * listeners. It passes price and screen-update callbacks to BillingManager, asks it to refresh,
 * and applies the initial layout. updateSubscriptionUi picks a layout from
 * BillingManager.processor, and onResume rewrites the coin count from SlotPreferences. Each method
 * reads binding, and onResume also reads settingsManager; when the field it needs is null, it
 * throws through KotlinIntrinsics instead of returning quietly.
 */
package com.sellefen.tts.views.activites;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.sellefen.tts.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

import app.databinding.ContentBillingBinding;

import app.connectivity.SlotPreferences;

import app.speech.BillingClickListener;
import app.speech.BillingPriceBinder;
import app.speech.SubscriptionUpdateHandler;

import runtime.KotlinIntrinsics;

import app.billing.ActivityBillingBinding;
import app.billing.BillingManager;

/**
 * Billing screen that binds its views by hand, registers itself with BillingManager and switches between
 * two subscription layouts.
 */
public final class BillingActivity extends AppCompatActivity {

    /**
     * Assigned only in onCreate, once every view of the layout has been found; until then it is
     * null and any method that reads it throws.
     */
    public ActivityBillingBinding binding;

    /**
     * onResume reads the coin count from this, so it must be set before the activity resumes.
     * onCreate does that as its first step.
     */
    public SlotPreferences settingsManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.settingsManager = new SlotPreferences(this);

        // Inflated with no parent and without attaching. The root is later cast to
        // CoordinatorLayout, so the layout's top view must be one.
        final View root = this.getLayoutInflater().inflate(R.layout.activity_billing, null, false);

        // Looks up every view of the layout; the first missing one is reported by its id.
        bind:
        {
            // missingId changes only for the toolbar and tv_coin lookups, so when content_billing
            // itself is absent the message names content_billing.
            int missingId = R.id.content_billing;
            final View content = ViewBindings.findChildViewById(root, R.id.content_billing);
            if (content != null) {
                // Each lookup below first stores its own id here, so when a lookup returns null
                // the nested ifs fall through to the throw that uses this value. For example, a
                // missing textView4 leaves textView4 as the stored id, and the message names it.
                int missingContentId = R.id.cl_watch_ad_container;
                final ConstraintLayout clWatchAdContainer = (ConstraintLayout) ViewBindings.findChildViewById(content,
                        R.id.cl_watch_ad_container);
                if (clWatchAdContainer != null) {
                    missingContentId = R.id.constraintLayout2;
                    final ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(content,
                            R.id.constraintLayout2);
                    if (constraintLayout2 != null) {
                        missingContentId = R.id.fl_subscription;
                        final ExtendedFloatingActionButton flSubscription = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(content,
                                R.id.fl_subscription);
                        if (flSubscription != null) {
                            missingContentId = R.id.fl_watch_ad;
                            final ExtendedFloatingActionButton flWatchAd = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(content,
                                    R.id.fl_watch_ad);
                            if (flWatchAd != null) {
                                missingContentId = R.id.progress_bar;
                                final ConstraintLayout progressBar = (ConstraintLayout) ViewBindings.findChildViewById(content,
                                        R.id.progress_bar);
                                if (progressBar != null) {
                                    missingContentId = R.id.textView2;
                                    final TextView textView2 = (TextView) ViewBindings.findChildViewById(content, R.id.textView2);
                                    if (textView2 != null) {
                                        missingContentId = R.id.textView3;
                                        final TextView textView3 = (TextView) ViewBindings.findChildViewById(content, R.id.textView3);
                                        if (textView3 != null) {
                                            missingContentId = R.id.textView4;
                                            final TextView textView4 = (TextView) ViewBindings.findChildViewById(content, R.id.textView4);
                                            if (textView4 != null) {
                                                missingContentId = R.id.textView5;
                                                final TextView textView5 = (TextView) ViewBindings.findChildViewById(content, R.id.textView5);
                                                if (textView5 != null) {
                                                    missingContentId = R.id.textView7;
                                                    final TextView textView7 = (TextView) ViewBindings.findChildViewById(content, R.id.textView7);
                                                    if (textView7 != null) {
                                                        missingContentId = R.id.textView8;
                                                        final TextView textView8 = (TextView) ViewBindings.findChildViewById(content,
                                                                R.id.textView8);
                                                        if (textView8 != null) {
                                                            missingContentId = R.id.tv_restore;
                                                            final TextView tvRestore = (TextView) ViewBindings.findChildViewById(content,
                                                                    R.id.tv_restore);
                                                            if (tvRestore != null) {
                                                                missingContentId = R.id.tv_subs_info;
                                                                final TextView tvSubsInfo = (TextView) ViewBindings.findChildViewById(content,
                                                                        R.id.tv_subs_info);
                                                                if (tvSubsInfo != null) {
                                                                    missingContentId = R.id.tv_subscription_text;
                                                                    final TextView tvSubscriptionText = (TextView) ViewBindings.findChildViewById(content,
                                                                            R.id.tv_subscription_text);
                                                                    if (tvSubscriptionText != null) {
                                                                        // Built only when all fourteen views inside content
                                                                        // were found. The content view is cast to
                                                                        // ConstraintLayout, so content_billing must be one.
                                                                        final ContentBillingBinding contentBinding = new ContentBillingBinding(
                                                                                (ConstraintLayout) content, clWatchAdContainer,
                                                                                constraintLayout2, flSubscription, flWatchAd,
                                                                                progressBar, textView2, textView3, textView4,
                                                                                textView5, textView7, textView8, tvRestore,
                                                                                tvSubsInfo, tvSubscriptionText);
                                                                        // The toolbar and tv_coin are looked up in root, not
                                                                        // in content, and a miss here is reported through
                                                                        // missingId.
                                                                        final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            final TextView tvCoin = (TextView) ViewBindings.findChildViewById(root, R.id.tv_coin);
                                                                            if (tvCoin != null) {
                                                                                final CoordinatorLayout layout = (CoordinatorLayout) root;
                                                                                this.binding = new ActivityBillingBinding(layout,
                                                                                        contentBinding, toolbar, tvCoin);
                                                                                // The layout becomes the screen only on full
                                                                                // success, and break bind skips every throw that
                                                                                // follows.
                                                                                setContentView(layout);
                                                                                break bind;
                                                                            }
                                                                            // Both a missing tv_coin and a missing toolbar lead
                                                                            // to the same throw just after, which names the view
                                                                            // through root's resources.
                                                                            missingId = R.id.tv_coin;
                                                                        } else {
                                                                            missingId = R.id.toolbar;
                                                                        }
                                                                        throw new NullPointerException("Missing required view with ID: "
                                                                                .concat(root.getResources().getResourceName(missingId)));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when a lookup inside content fails. The name comes from content's
                // resources.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(content.getResources().getResourceName(missingContentId)));
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }

        // From here on, each step rereads this.binding and checks it before use. A null read goes
        // to the matching KotlinIntrinsics throw at the bottom instead of continuing.
        final ActivityBillingBinding binding = this.binding;

        if (binding != null) {

            // The toolbar becomes the support action bar. Its title is then cleared to an empty
            // string, but only when an action bar is returned.
            this.setSupportActionBar((Toolbar) binding.toolbar);

            final ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) actionBar.setTitle("");

            final ActivityBillingBinding binding2 = this.binding;

            // All four listeners are BillingClickListener instances, told apart only by the second
            // argument: 0 for the toolbar navigation button, 1 for the watch-ad button, 2 for the
            // restore text and 3 for the subscription button.
            if (binding2 != null) {

                ((Toolbar) binding2.toolbar).setNavigationOnClickListener(new BillingClickListener(this, 0));
                final ActivityBillingBinding binding3 = this.binding;

                if (binding3 != null) {

                    ((ExtendedFloatingActionButton) ((ContentBillingBinding) binding3.contentBilling).flWatchAd).setOnClickListener(new BillingClickListener(this, 1));
                    final ActivityBillingBinding binding4 = this.binding;

                    if (binding4 != null) {

                        ((TextView) ((ContentBillingBinding) binding4.contentBilling).tvRestore).setOnClickListener(new BillingClickListener(this, 2));
                        final ActivityBillingBinding binding5 = this.binding;

                        if (binding5 != null) {

                            ((ExtendedFloatingActionButton) ((ContentBillingBinding) binding5.contentBilling).flSubscription).setOnClickListener(new BillingClickListener(this, 3));
                            // BillingManager.priceBinder is static, so each new BillingActivity replaces
                            // the previous one's binder; billingScreenHandler below works the same
                            // way.
                            final BillingPriceBinder billingPriceBinder = new BillingPriceBinder(this);
                            BillingManager.priceBinder = billingPriceBinder;
                            final SkuDetails priceInfo = BillingManager.priceInfo;

                            // A price BillingManager already holds is shown right away; with none, nothing
                            // is shown here.
                            if (priceInfo != null) {
                                billingPriceBinder.showPrice(priceInfo);
                            }

                            // Replaces any handler an earlier BillingActivity stored in this
                            // static field with one bound to this activity.
                            BillingManager.billingScreenHandler = new SubscriptionUpdateHandler(this, 0);

                            // updateSubscriptionUi runs right after refresh, so the first layout
                            // follows whatever BillingManager.processor holds at that moment.
                            BillingManager.refresh();
                            updateSubscriptionUi();
                            return;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Reads BillingManager.processor on each call, so the result follows the latest value of that
     * static field. It throws through KotlinIntrinsics if onCreate has not yet set binding.
     */
    public final void updateSubscriptionUi() {
        final BillingProcessor processor = BillingManager.processor;
        // A null processor counts as subscribed, so the layout with "Unsubscribe" is shown until
        // billing is set up.
        final boolean subscribed = processor != null ? processor.isSubscribed("tts_monthly_subscription_new") : true;

        // Both branches set the same four views to opposite states, so a change to one branch
        // needs its mirror in the other.
        if (subscribed) {

            // Subscribed layout: the coin count and the watch-ad container are hidden, the
            // subscription text is shown, and the button reads "Unsubscribe".
            final ActivityBillingBinding binding = this.binding;
            if (binding != null) {

                binding.tvCoin.setVisibility(View.GONE);
                final ActivityBillingBinding binding2 = this.binding;

                if (binding2 != null) {

                    binding2.contentBilling.clWatchAdContainer.setVisibility(View.GONE);
                    final ActivityBillingBinding binding3 = this.binding;

                    if (binding3 != null) {

                        binding3.contentBilling.tvSubscriptionText.setVisibility(View.VISIBLE);
                        final ActivityBillingBinding binding4 = this.binding;

                        if (binding4 != null) {
                            ((ExtendedFloatingActionButton) ((ContentBillingBinding) binding4.contentBilling).flSubscription).setText("Unsubscribe");
                            return;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Unsubscribed layout: the coin count and the watch-ad container are shown, the
        // subscription text is hidden, and the button reads "Subscribe".
        final ActivityBillingBinding binding5 = this.binding;

        if (binding5 != null) {

            binding5.tvCoin.setVisibility(View.VISIBLE);
            final ActivityBillingBinding binding6 = this.binding;

            if (binding6 != null) {

                binding6.contentBilling.clWatchAdContainer.setVisibility(View.VISIBLE);
                final ActivityBillingBinding binding7 = this.binding;

                if (binding7 != null) {

                    binding7.contentBilling.tvSubscriptionText.setVisibility(View.GONE);
                    final ActivityBillingBinding binding8 = this.binding;

                    if (binding8 != null) {
                        ((ExtendedFloatingActionButton) ((ContentBillingBinding) binding8.contentBilling).flSubscription).setText("Subscribe");
                        return;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public static final int defaultFlag = 0;

    @Override
    public final void onResume() {
        // The coin count is rewritten on every resume, not only on the first, so a value changed
        // on another screen appears on return. For example, a getCoin result of 12 shows as the
        // text "12".
        super.onResume();

        final ActivityBillingBinding binding = this.binding;

        if (binding != null) {

            final SlotPreferences settingsManager = this.settingsManager;

            // settingsManager is set at the start of onCreate, so this check fails only if
            // onResume runs before onCreate.
            if (settingsManager != null) {
                ((TextView) binding.tvCoin).setText(String.valueOf(settingsManager.getCoin()));
                return;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("settingsManager");
            throw null;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
