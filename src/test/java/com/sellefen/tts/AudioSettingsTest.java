/*
 * Robolectric tests of MainActivity's audio settings popup. setUp resets the shared engine holder,
 * marks US English as available, builds the activity and completes engine start-up. Each test
 * opens the popup through its button. It then checks the bars, the value labels, the slot
 * selection and the app preferences, where each slot is stored under its name as
 * "name,pitch,rate".
 */
package com.sellefen.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.tts.TtsEngineHolder;
import com.sellefen.tts.views.activites.MainActivity;
import java.time.Duration;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The audio settings popup with its bars and eight slots. */
@RunWith(RobolectricTestRunner.class)
public class AudioSettingsTest {
    private SharedPreferences prefs;
    private MainActivity activity;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        // This is the same preferences file the app uses, named after app_name, so tests can seed
        // and read slots directly.
        prefs = app.getSharedPreferences(app.getString(R.string.app_name), 0);
        // The holder is static, so it is cleared to keep one test's engine out of the next test.
        TtsEngineHolder.engine = null;
        TtsEngineHolder.ready = false;
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Calls the init listener the activity registered, as the engine would after start-up.
        shadowOf(TtsEngineHolder.engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
    }

    private void idle() {
        // Runs main-looper tasks due within one second, so posted and briefly delayed work
        // finishes before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private PopupWindow open() {
        activity.findViewById(R.id.fl_audio_settings).performClick();
        idle();
        // The popup is not in the activity's view tree; Robolectric keeps the most recently shown
        // one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int progress(View root, int id) {
        return ((SeekBar) root.findViewById(id)).getProgress();
    }

    @Test
    public void choosingSlotAppliesAndStoresItAndReopensOnIt() {
        // Seeds slot 3 with pitch 1.5 and rate 0.8. The bars hold each value times 100, so 150 and
        // 80 are expected.
        prefs.edit().putString("Slot 3", "Slot 3,1.5,0.8").commit();
        View view = open().getContentView();
        view.findViewById(R.id.slot_3).performClick();
        assertTrue(view.findViewById(R.id.slot_3).isSelected());
        assertFalse(view.findViewById(R.id.slot_1).isSelected());
        assertEquals(150, progress(view, R.id.sb_pitch));
        assertEquals(80, progress(view, R.id.sb_speech_rate));
        assertEquals("1.5", text(view, R.id.tv_pitch_value));
        assertEquals("0.8", text(view, R.id.tv_speech_value));
        assertEquals("Slot 3", prefs.getString("selected_slot", null));

        // Reopening shows that the stored selected_slot decides which slot is highlighted.
        View again = open().getContentView();
        assertTrue(again.findViewById(R.id.slot_3).isSelected());
        assertEquals(150, progress(again, R.id.sb_pitch));
    }

    @Test
    public void releasingBarSavesSlotAndResetRestoresDefaults() {
        View view = open().getContentView();
        SeekBar rate = view.findViewById(R.id.sb_speech_rate);
        // Progress 130 shows as 1.3 on the label at once. The save follows the stop-tracking call,
        // which the test makes through the shadow because setProgress does not fire it.
        rate.setProgress(130);
        assertEquals("1.3", text(view, R.id.tv_speech_value));
        shadowOf(rate).getOnSeekBarChangeListener().onStopTrackingTouch(rate);
        assertEquals("Slot 1,1.0,1.3", prefs.getString("Slot 1", null));

        // Reset puts the bar back to 100 (1.0) and saves the slot again.
        view.findViewById(R.id.fl_settings_reset).performClick();
        assertEquals(100, rate.getProgress());
        assertEquals("1.0", text(view, R.id.tv_speech_value));
        assertEquals("Slot 1,1.0,1.0", prefs.getString("Slot 1", null));
    }

    @Test
    public void playSpeaksFirstFiveWordsAndDoneCloses() {
        ((EditText) activity.findViewById(R.id.et_input)).setText("one two three four five six seven");
        PopupWindow popup = open();
        popup.getContentView().findViewById(R.id.fl_settings_play).performClick();
        assertEquals("one two three four five", shadowOf(TtsEngineHolder.engine).getLastSpokenText());
        popup.getContentView().findViewById(R.id.fl_done).performClick();
        assertFalse(popup.isShowing());
    }
}
