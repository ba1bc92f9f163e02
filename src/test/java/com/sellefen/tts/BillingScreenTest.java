/*
 * Robolectric tests of the billing screen, reached from the main screen's coin counter. setUp
 * seeds 3 coins, gives the active network internet capability and points the connectivity probe at
 * a loopback socket. Online checks therefore succeed locally, and closing the socket simulates
 * being offline. The tests cover both subscription layouts, the reward of two coins, the offline
 * toast, the interstitial on the way to files, and restore.
 */
package com.sellefen.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import app.billing.BillingManager;
import app.connectivity.InternetCheckJob;
import app.connectivity.SlotPreferences;
import app.databinding.ContentBillingBinding;
import app.interstitial.InterstitialWrapper;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.sellefen.tts.views.activites.BillingActivity;
import com.sellefen.tts.views.activites.MainActivity;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The billing screen, its coins, the rewarded ad, restore and the subscription forms. */
@RunWith(RobolectricTestRunner.class)
public class BillingScreenTest {
    private Context app;
    private ServerSocket listener;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        // commit writes synchronously, so the 3 coins are stored before any activity reads them.
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit().putInt("coin", 3).commit();
        // The device is online, and the connectivity probe asks a listener on this machine, never
        // the code's public address.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Port 0 lets the system pick a free port; the socket binds to loopback only with a
        // backlog of 5.
        listener = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        InternetCheckJob.probePort = listener.getLocalPort();
    }

    @After
    public void tearDown() throws Exception {
        // Frees the port; closing an already closed socket has no effect, so the offline test's
        // early close is harmless.
        listener.close();
    }

    /** Taps the coin count on the main screen and starts the screen it asks for. */
    private BillingActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.binding.tvCoin.performClick();
        // The coin tap only records an intent; the billing activity is then built from that same
        // intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), next.getComponent().getClassName());
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return billing;
    }

    /** Taps "watch ad" and runs the main looper until the flow has ended or 5 s have passed. */
    private void watchAd(BillingActivity billing) throws InterruptedException {
        billing.binding.contentBilling.flWatchAd.performClick();
        // Stops as soon as the coins change or a toast appears. 250 rounds of 20 ms cap the wait
        // at about 5 s, and the sleep lets work on other threads progress between idles.
        for (int i = 0; i < 250 && new SlotPreferences(app).getCoin() == 3 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void opensFromMainWithCoinsAndTheUnsubscribedForm() {
        BillingActivity billing = openFromMain();
        ContentBillingBinding content = billing.binding.contentBilling;
        assertEquals("3", billing.binding.tvCoin.getText().toString());
        assertEquals(View.VISIBLE, content.clWatchAdContainer.getVisibility());
        assertEquals(View.GONE, content.tvSubscriptionText.getVisibility());
        assertEquals("Subscribe", content.flSubscription.getText().toString());
    }

    @Test
    public void subscribedFormWhenTheProcessorHoldsTheSubscription() {
        // Only the monthly product id reports as subscribed. processor is static, so this
        // replacement is what the screen is expected to read.
        BillingManager.processor = new BillingProcessor(app, null, null) {
            @Override
            public boolean isSubscribed(String productId) {
                return "tts_monthly_subscription_new".equals(productId);
            }
        };
        // Built directly, without an intent from the main screen.
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        ContentBillingBinding content = billing.binding.contentBilling;
        assertEquals(View.GONE, billing.binding.tvCoin.getVisibility());
        assertEquals(View.GONE, content.clWatchAdContainer.getVisibility());
        assertEquals(View.VISIBLE, content.tvSubscriptionText.getVisibility());
        assertEquals("Unsubscribe", content.flSubscription.getText().toString());
    }

    @Test
    public void watchingAnAdAddsTwoCoins() throws Exception {
        watchAd(openFromMain());
        // The 3 seeded coins plus the reward of 2.
        assertEquals(5, new SlotPreferences(app).getCoin());
    }

    @Test
    public void offlineTheAdIsNotLoadedAndAToastSaysSo() throws Exception {
        // Closing the socket before opening the screen makes the probe fail, so the flow takes its
        // offline branch.
        listener.close();
        BillingActivity billing = openFromMain();
        watchAd(billing);
        assertEquals("No internet connection. Please check your connection.", ShadowToast.getTextOfLatestToast());
        // The coins stay at 3 and the spinner is hidden again after the failure.
        assertEquals(3, new SlotPreferences(app).getCoin());
        assertEquals(View.GONE, billing.binding.contentBilling.progressBar.getVisibility());
    }

    @Test
    public void theInterstitialShowsOnTheWayToTheFilesScreenAndTheNextOneLoads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialWrapper first = main.interstitialAds.ad;
        assertNotNull(first);
        // Going to the files screen uses up the loaded interstitial, so a different wrapper must
        // be in place afterwards.
        main.binding.flAudioFiles.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.interstitialAds.ad);
        assertNotSame(first, main.interstitialAds.ad);
    }

    @Test
    public void restoreBuildsANewConnectionAndToasts() {
        BillingActivity billing = openFromMain();
        BillingProcessor before = BillingManager.processor;
        billing.binding.contentBilling.tvRestore.performClick();
        assertEquals("Restored", ShadowToast.getTextOfLatestToast());
        // Restore must replace the static processor with a new instance.
        assertNotSame(before, BillingManager.processor);
    }
}
