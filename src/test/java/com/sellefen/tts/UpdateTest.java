/*
 * Swaps a FakeAppUpdateManager into UpdateController's static sharedUpdateManager before each
 * launch and clears it afterwards, then plays the Play update flow step by step on the fake.
 * Results are read from the fake's own flags and from snackbar text found by walking the decor
 * view. Each snackbar lookup first advances the main looper two seconds so queued snackbars have
 * time to appear or leave.
 */
package com.sellefen.tts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import androidx.test.core.app.ApplicationProvider;
import app.connectivity.UpdateController;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.sellefen.tts.views.activites.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Update info on start and resume, the flexible flow, the restart snackbar. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private FakeAppUpdateManager fake;

    @Before
    public void setUp() {
        Context app = ApplicationProvider.getApplicationContext();
        TestWorkManager.init(app);
        fake = new FakeAppUpdateManager(app);
        // Set before start() so the launched activity can pick up the fake.
        UpdateController.sharedUpdateManager = fake;
    }

    @After
    public void tearDown() {
        // Cleared so the static field does not carry this fake into later tests.
        UpdateController.sharedUpdateManager = null;
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TextView find(View view, String text) {
        // contentEquals compares with any CharSequence, so styled text matches too; the first
        // match in depth-first order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextView snackbar(Activity activity, String text) {
        // Snackbars queue in one manager per process: a shown one leaves (animated) before the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return find(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void noUpdateShowsNothing() {
        MainActivity activity = start();
        assertFalse(fake.isConfirmationDialogVisible());
        assertNull(snackbar(activity, "Update downloaded, please restart."));
    }

    @Test
    public void updateFlowDownloadAndRestart() {
        // Version code 2 is offered as available.
        fake.setUpdateAvailable(2);
        MainActivity activity = start();
        // The fake's confirmation dialog shows once the app has started an update flow on launch.
        assertTrue(fake.isConfirmationDialogVisible());

        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        assertNotNull(snackbar(activity, "Update downloaded, please restart."));
        // The snackbar's action is found by its text "RESTART"; clicking it is expected to start
        // the install, seen as the fake's install splash.
        snackbar(activity, "RESTART").performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void downloadedUpdateIsOfferedOnResume() {
        fake.setUpdateAvailable(2);
        // The first activity only starts the download; the snackbar is checked on a second one.
        start();
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        // A later start registers no listener (no update to start), so only the resume check shows it.
        MainActivity later = start();
        assertNotNull(snackbar(later, "Update downloaded, please restart."));
    }
}
