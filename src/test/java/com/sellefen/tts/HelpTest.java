/*
 * Robolectric tests for the TTS voice instructions activity, the two links on the main screen and
 * the What's New bottom sheet shown at launch. The sheet tests share state in two places: the
 * "app_prefs" preferences, whose launch counter each MainActivity launch raises, and
 * ShadowDialog's list of shown dialogs, which grows across launches within one test.
 */
package com.sellefen.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import org.robolectric.RuntimeEnvironment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sellefen.tts.views.activites.MainActivity;
import com.sellefen.tts.views.activites.TtsVoiceInstructionsActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The voice instructions screen, the privacy link and the What's New sheet. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This file is separate from the preferences named after app_name that the other test classes
     * use; the What's New counter lives here.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("app_prefs", 0);

    private MainActivity launchMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of main-looper time let work the activity posts at start-up run, including
        // showing the sheet, before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static int sheetsShown() {
        int n = 0;
        // Counts every BottomSheetDialog shown so far in this test, not just the latest, so a
        // launch that shows no sheet leaves the count unchanged.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof BottomSheetDialog) n++;
        return n;
    }

    /**
     * After checkActivities(true), the shadow application refuses intents that no activity
     * handles. The second tap therefore takes the failure path: it shows a toast and keeps the
     * screen open until the close button finishes it.
     */
    @Test
    public void instructionsScreenOpensTtsSettingsOrToastsAndCloses() {
        TtsVoiceInstructionsActivity activity = Robolectric.buildActivity(TtsVoiceInstructionsActivity.class).setup().get();
        activity.findViewById(R.id.fl_open_settings).performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.fl_open_settings).performClick();
        assertEquals("Unable to open TTS settings", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainScreenLinksOpenInstructionsAndPrivacyPolicy() {
        MainActivity main = launchMain();
        main.findViewById(R.id.tv_voice_error).performClick();
        assertEquals(TtsVoiceInstructionsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_privacy_policy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/policy", privacy.getDataString());
    }

    /**
     * Launch one shows the sheet expanded and sets the counter to 1. Launch two shows a second
     * sheet, because the box was left unchecked. Launch three adds none once the box is checked,
     * so the count stays at 2.
     */
    @Test
    public void whatsNewShowsExpandedOnFirstLaunchUntilDontShowAgain() {
        launchMain();
        assertEquals(1, sheetsShown());
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getBehavior().getState());
        assertEquals(1, prefs.getInt("whats_new_launch_count", 0));

        // "Got it" without the box only closes it: the next launch shows it again.
        sheet.findViewById(R.id.btn_got_it).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        launchMain();
        assertEquals(2, sheetsShown());

        sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) sheet.findViewById(R.id.checkbox_dont_show_again)).setChecked(true);
        sheet.findViewById(R.id.btn_got_it).performClick();
        launchMain();
        assertEquals(2, sheetsShown());
    }

    /**
     * With the counter preset to 4, the next launch shows the sheet and raises it to 5. The launch
     * after that shows none and leaves it at 5.
     */
    @Test
    public void whatsNewNotShownAfterFiveLaunches() {
        prefs.edit().putInt("whats_new_launch_count", 4).commit();
        launchMain();
        assertEquals(1, sheetsShown());
        launchMain();
        assertEquals(1, sheetsShown());
        assertEquals(5, prefs.getInt("whats_new_launch_count", 0));
    }
}
