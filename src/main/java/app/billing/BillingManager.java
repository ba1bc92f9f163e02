/*
 * Keeps billing state in static fields shared by the whole process. init builds the processor with
 * a fresh instance of this class as its handler. Each event first updates activeSubscription where
 * it applies (purchase, restore, initialization) and is then forwarded to mainScreenHandler and
 * billingScreenHandler, whichever are set. refresh reads the held subscription and starts an async
 * price lookup answered through AppStateHelper. init sets connected to true, and connect rebuilds
 * the processor only once connected is false.
 */
package app.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;

import app.speech.BillingPriceBinder;
import app.state.AppStateHelper;

/**
 * Holds the app's one BillingProcessor and the monthly subscription's state. The processor is
 * told this class's handler, which passes every billing event on to the two screens' callbacks.
 */
public final class BillingManager implements BillingProcessor.IBillingHandler {
    /**
     * This is the application context, so connect can rebuild the processor without holding on to
     * a destroyed activity.
     */
    public static Context context;
    public static BillingProcessor processor;
    public static boolean initialized;
    public static boolean connected;
    /**
     * Either screen handler may be null, and every event checks each one before forwarding.
     */
    public static BillingProcessor.IBillingHandler mainScreenHandler;
    public static BillingProcessor.IBillingHandler billingScreenHandler;
    public static BillingPriceBinder priceBinder;
    public static SkuDetails priceInfo;
    public static PurchaseInfo activeSubscription;

    private BillingManager() {
    }

    /**
     * Builds a new processor, which starts its connection at once. The app names no licence key,
     * so none is passed: the library then skips its signature check and Play alone answers what
     * is owned.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        processor = new BillingProcessor(context, null, new BillingManager());
        // connected is set when the processor is built, not when billing reports ready, so connect
        // treats a processor that is still connecting as connected.
        initialized = true;
        connected = true;
    }

    /** Builds the connection again once an activity's onDestroy has released it. */
    public static void connect() {
        // Without an earlier init, context is null and connect does nothing.
        if (!connected && context != null) {
            init(context);
        }
    }

    /** Reads the held subscription from the processor's cache and asks Play for its price. */
    public static void refresh() {
        BillingProcessor bp = processor;
        if (bp != null) {
            // isSubscribed is checked first, so activeSubscription becomes null, not the old
            // value, when the subscription is not held.
            activeSubscription = bp.isSubscribed("tts_monthly_subscription_new")
                    ? bp.getSubscriptionPurchaseInfo("tts_monthly_subscription_new") : null;
            // The price arrives later through AppStateHelper, while activeSubscription is already
            // set when this call returns.
            bp.getSubscriptionListingDetailsAsync("tts_monthly_subscription_new", new AppStateHelper());
        }
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        // Only the monthly product updates activeSubscription, but every purchase is still
        // forwarded to both handlers.
        if ("tts_monthly_subscription_new".equals(productId)) {
            activeSubscription = details;
        }
        if (mainScreenHandler != null) mainScreenHandler.onProductPurchased(productId, details);
        if (billingScreenHandler != null) billingScreenHandler.onProductPurchased(productId, details);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // refresh runs before forwarding, so the screen handlers find the restored subscription
        // already in activeSubscription.
        refresh();
        if (mainScreenHandler != null) mainScreenHandler.onPurchaseHistoryRestored();
        if (billingScreenHandler != null) billingScreenHandler.onPurchaseHistoryRestored();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Errors change no state and are only passed on.
        if (mainScreenHandler != null) mainScreenHandler.onBillingError(errorCode, error);
        if (billingScreenHandler != null) billingScreenHandler.onBillingError(errorCode, error);
    }

    @Override
    public void onBillingInitialized() {
        // As with a restore, the state is refreshed before the screens are told.
        refresh();
        if (mainScreenHandler != null) mainScreenHandler.onBillingInitialized();
        if (billingScreenHandler != null) billingScreenHandler.onBillingInitialized();
    }
}
