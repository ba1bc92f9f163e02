/*
 * Checks that the main screen starts and that navigation moves between the main and files
 * destinations. Each test gets a fresh WorkManager and a balance of 7 coins before launch, then
 * reads state through the activity's binding and navController fields. The last test forces
 * Build.VERSION.SDK_INT to 32 to take the storage-permission path, grants the permission through
 * the shadow and feeds the result back to the activity by hand.
 */
package com.sellefen.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.sellefen.tts.views.activites.MainActivity;
import com.sellefen.tts.views.fragments.MainFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The main screen starts; the files button leads to the files screen and back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Context app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Installed before launch so any WorkManager use during startup gets the in-memory
        // instance.
        TestWorkManager.init(app);
        // The coin counter in the toolbar must later read "7".
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit().putInt("coin", 7).commit();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Fragment shown(MainActivity activity) {
        // The nav host's child manager marks the current destination's fragment as primary, so
        // this is the fragment on screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void startsWithToolbarMainFragmentAndCoins() {
        MainActivity activity = start();
        assertEquals(app.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
        assertEquals(app.getString(R.string.app_name), activity.binding.toolbar.getTitle().toString());
        assertTrue(shown(activity) instanceof MainFragment);
        assertEquals("7", activity.binding.tvCoin.getText().toString());
    }

    @Test
    public void filesButtonNavigatesAndHidesOffTheMainScreen() {
        MainActivity activity = start();
        // Going to the files screen hides the files button; navigating up brings it back.
        activity.binding.flAudioFiles.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.FilesFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(View.GONE, activity.binding.flAudioFiles.getVisibility());

        assertTrue(activity.onSupportNavigateUp());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.mainFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.binding.flAudioFiles.getVisibility());
    }

    @Test
    public void belowApi33StorageIsAskedFirstAndGrantingNavigates() {
        MainActivity activity = start();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field set by reflection; the finally block restores it so
        // later code runs at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            activity.binding.flAudioFiles.performClick();
            // The tap must request WRITE_EXTERNAL_STORAGE and stay on the main fragment until that
            // request is answered.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
            assertEquals(R.id.mainFragment, activity.navController.getCurrentDestination().getId());

            shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The result is passed in by hand; 0 in grantResults is
            // PackageManager.PERMISSION_GRANTED.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Checked after restoring SDK_INT; navigation already happened while it was 32.
        assertEquals(R.id.FilesFragment, activity.navController.getCurrentDestination().getId());
    }
}
