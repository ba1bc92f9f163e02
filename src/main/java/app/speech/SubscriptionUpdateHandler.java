/*
 * Receives the billing processor's callbacks and turns a purchase, a restore and initialization
 * into the same update call; errors are ignored.
 */
package app.speech;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.sellefen.tts.views.activites.BillingActivity;

/**
 * Pairs an activity with an integer index chosen by the creator.
 * 0 is the billing screen, which switches its layout whenever the subscription state may have
 * changed; 1 is the main screen, which reads that state only where it uses it (ads, the save
 * paywall), so it redraws nothing.
 */
public final class SubscriptionUpdateHandler implements BillingProcessor.IBillingHandler {
    public final int index;
    public final AppCompatActivity owner;

    public SubscriptionUpdateHandler(AppCompatActivity runnerActivity, int n) {
        this.index = n;
        this.owner = runnerActivity;
    }

    /**
     * Index 0 needs the owner to be a BillingActivity, or the cast throws. Index 1, or any other
     * value, does nothing.
     */
    private void update() {
        if (this.index == 0) {
            ((BillingActivity) this.owner).updateSubscriptionUi();
        }
    }

    @Override
    public final void onProductPurchased(String productId, PurchaseInfo details) {
        update();
    }

    @Override
    public final void onPurchaseHistoryRestored() {
        update();
    }

    /**
     * Empty for every index, so a failed purchase or query changes no screen.
     */
    @Override
    public final void onBillingError(int errorCode, Throwable error) {
    }

    /**
     * Initialization triggers the same refresh as a purchase or a restore.
     */
    @Override
    public final void onBillingInitialized() {
        update();
    }
}
