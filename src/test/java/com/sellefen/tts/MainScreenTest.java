/*
 * Robolectric tests of MainActivity's main screen: engine init, the text field with paste and
 * clear, playback of text split into chunks, the play counter kept in preferences, and
 * SpeechChunker.split on its own. setUp clears the static TtsEngineHolder so each launch builds a
 * new engine, and launch reports the given init status through the shadow engine's listener. Play
 * progress is read from the play button label, which moves from "Preparing" to "Pause" while
 * speaking and back to "Play" when playback is done or stopped.
 */
package com.sellefen.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.connectivity.SpeechChunker;
import app.tts.TtsEngineHolder;
import com.sellefen.tts.views.activites.MainActivity;
import com.sellefen.tts.views.fragments.MainFragment;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Engine setup, text, paste, clear and play on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        prefs = app.getSharedPreferences(app.getString(R.string.app_name), 0);
        TtsEngineHolder.engine = null;
        TtsEngineHolder.ready = false;
    }

    /** Launches the main screen and lets the engine report the given init status. */
    private MainActivity launch(int status) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of start-up work runs first, so the engine exists in TtsEngineHolder before
        // its listener is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(TtsEngineHolder.engine).getOnInitListener().onInit(status);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the queued engine events one at a time until the first chunk has started. */
    private static void runUntilPause(MainActivity activity) {
        for (int i = 0; i < 20 && !"Pause".equals(text(activity, R.id.fl_play)); i++) {
            // Runs one task at a time because a full idle would also run the completion events,
            // and the label would already be back to "Play". The 20-task cap and the assertion
            // below fail the test instead of looping forever.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("Pause", text(activity, R.id.fl_play));
    }

    private static Voice voice(String name) {
        return new Voice(name, Locale.UK, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, new HashSet<>());
    }

    @Test
    public void engineSetupRestoresTheSavedLanguageAndVoice() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        ShadowTextToSpeech.addVoice(voice("en-gb-x-first"));
        ShadowTextToSpeech.addVoice(voice("en-gb-x-second"));
        // The saved voice is the second one, so passing shows the launch restores the saved choice
        // rather than taking the engine's first voice.
        prefs.edit().putString("selected_language", "en_GB").putString("selected_voice", "en-gb-x-second").commit();
        MainActivity activity = launch(TextToSpeech.SUCCESS);

        assertTrue(TtsEngineHolder.ready);
        assertTrue(activity.entries.contains(Locale.UK));
        assertEquals(Locale.UK, shadowOf(TtsEngineHolder.engine).getCurrentLanguage());
        assertEquals("en-gb-x-second", shadowOf(TtsEngineHolder.engine).getCurrentVoice().getName());
        assertEquals("English", text(activity, R.id.fl_language));
        assertEquals("en-gb-x-second", text(activity, R.id.fl_voice));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_voice_error).getVisibility());
    }

    @Test
    public void engineWithoutVoiceShowsTheVoiceError() {
        // No locale or voice was added to the shadow engine here, so init succeeds but the voice
        // error stays visible.
        MainActivity activity = launch(TextToSpeech.SUCCESS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_voice_error).getVisibility());
    }

    @Test
    public void typePasteAndClear() {
        MainActivity activity = launch(TextToSpeech.SUCCESS);
        EditText input = activity.findViewById(R.id.et_input);
        View paste = activity.findViewById(R.id.fl_paste_text);
        input.setText("Typed");
        assertEquals("Typed", mainText(activity));
        // With the clipboard empty, the paste button is dimmed to 0.45 alpha and a tap only shows
        // a toast. Setting a clip and idling lets the screen notice it and restore full alpha.
        assertEquals(0.45f, paste.getAlpha(), 0.001f);
        paste.performClick();
        assertEquals("No text to paste", ShadowToast.getTextOfLatestToast());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "Pasted"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, paste.getAlpha(), 0.001f);
        paste.performClick();
        assertEquals("Pasted", input.getText().toString());

        activity.findViewById(R.id.fl_clear_text).performClick();
        // Clearing asks for confirmation; its positive button empties both the field and the view
        // model's text.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        assertEquals("", input.getText().toString());
        assertEquals("", mainText(activity));
    }

    private static String mainText(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The main fragment is the nav host's primary navigation fragment, and its view model text
        // follows the field as the user types.
        return ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel().text.getValue();
    }

    @Test
    public void playSpeaksEveryChunkAndTogglesPauseAndPlay() {
        MainActivity activity = launch(TextToSpeech.SUCCESS);
        activity.findViewById(R.id.fl_play).performClick();
        assertEquals("Please enter text to play", ShadowToast.getTextOfLatestToast());

        StringBuilder longText = new StringBuilder();
        while (longText.length() <= TextToSpeech.getMaxSpeechInputLength()) longText.append("One more sentence to read. ");
        ((EditText) activity.findViewById(R.id.et_input)).setText(longText);
        activity.findViewById(R.id.fl_play).performClick();
        assertEquals("Preparing", text(activity, R.id.fl_play));
        runUntilPause(activity);

        shadowOf(Looper.getMainLooper()).idle();
        // Builds the expected chunks with the same splitter; this length yields exactly two. The
        // engine must receive both in order with QUEUE_ADD, so the second waits for the first.
        List<String> chunks = SpeechChunker.split(new SpeechChunker(activity), longText.toString());
        assertEquals(2, chunks.size());
        assertEquals(chunks, shadowOf(TtsEngineHolder.engine).getSpokenTextList());
        assertEquals(TextToSpeech.QUEUE_ADD, shadowOf(TtsEngineHolder.engine).getQueueMode());
        assertEquals("Play", text(activity, R.id.fl_play));
        // Only the end of the last chunk finishes the play and counts it
        assertEquals(1, prefs.getInt("play_count", 0));
    }

    @Test
    public void playBeforeTheEngineIsReadyGoesBackToPlay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) activity.findViewById(R.id.et_input)).setText("Hello there.");
        activity.findViewById(R.id.fl_play).performClick();
        // The engine has not reported init yet, so the tap falls back to "Play" instead of staying
        // on "Preparing".
        assertEquals("Play", text(activity, R.id.fl_play));
        // Once the engine is ready the next tap plays
        shadowOf(TtsEngineHolder.engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fl_play).performClick();
        runUntilPause(activity);
    }

    @Test
    public void tappingPauseStopsTheEngine() {
        MainActivity activity = launch(TextToSpeech.SUCCESS);
        ((EditText) activity.findViewById(R.id.et_input)).setText("Hello there.");
        activity.findViewById(R.id.fl_play).performClick();
        runUntilPause(activity);
        activity.findViewById(R.id.fl_play).performClick();
        assertTrue(shadowOf(TtsEngineHolder.engine).isStopped());
        assertEquals("Play", text(activity, R.id.fl_play));
    }

    @Test
    public void theSixthCompletedPlayResetsTheCounter() {
        // A stored count of 5 plus one completed play makes 6, which resets the count to 0. The -1
        // default proves the key is still stored rather than removed.
        prefs.edit().putInt("play_count", 5).commit();
        MainActivity activity = launch(TextToSpeech.SUCCESS);
        ((EditText) activity.findViewById(R.id.et_input)).setText("Hello there.");
        activity.findViewById(R.id.fl_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getInt("play_count", -1));
    }

    @Test
    public void chunksFitTheEngineAndKeepSentencesWhole() {
        int max = TextToSpeech.getMaxSpeechInputLength();
        String sentence = "A sentence of some words. ";
        String longWord = "x".repeat(max + 10);
        // The sentence is 26 characters and repeats until it passes max by five sentences, so a
        // split has to fall between sentences. The final run of max + 10 x's is longer than any
        // chunk, so it must be cut inside the word. For example, with max 4000 that is 4000 / 26 +
        // 5 = 158 repeats (4108 characters), then 4010 x's.
        String text = sentence.repeat(max / sentence.length() + 5) + longWord;
        List<String> chunks = SpeechChunker.split(new SpeechChunker(RuntimeEnvironment.getApplication()), text);
        for (String chunk : chunks) {
            assertTrue(chunk.length() <= max);
        }
        // The first chunk ends at a sentence's full stop with its trailing space dropped, showing
        // that splits fall at sentence ends when they can.
        assertTrue(chunks.get(0).endsWith("words."));
        // Spaces are stripped from both sides, so this checks that no other character was lost,
        // added or reordered; only the spaces at the cuts may change.
        assertEquals(text.replace(" ", ""), String.join("", chunks).replace(" ", ""));
    }
}
