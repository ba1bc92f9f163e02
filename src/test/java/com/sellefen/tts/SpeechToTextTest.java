/*
 * Exercises SpeechToTextActivity against Robolectric's SpeechRecognizer shadow. A tap on the mic
 * is expected to start listening with a free-form model and the current language. Recognizer
 * callbacks are then fired by hand to check the hint, the mic's pulse animation and the text
 * appended to the input. Supported languages come from a receiver the test registers for the
 * language-details broadcast, and the picked one must reach the next recognizer intent; the last
 * test checks that Add passes non-empty text on to the main screen.
 */
package com.sellefen.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;
import com.sellefen.tts.views.activites.MainActivity;
import com.sellefen.tts.views.activites.SpeechToTextActivity;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** Speech to text, from the mic to the main screen's input. */
@RunWith(RobolectricTestRunner.class)
public class SpeechToTextTest {

    private SpeechToTextActivity open() {
        SpeechToTextActivity activity = Robolectric.buildActivity(SpeechToTextActivity.class).setup().get();
        // Idling after setup runs any main-thread work the screen posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ShadowSpeechRecognizer recognizer(SpeechToTextActivity activity) {
        // Reads the activity's speechRecognizer field; the shadow records the intents passed to it
        // and lets the test fire its listener's callbacks.
        return shadowOf(activity.speechRecognizer);
    }

    private static Bundle results(String... candidates) {
        Bundle bundle = new Bundle();
        // Candidates go under RESULTS_RECOGNITION in order, best first.
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(candidates)));
        return bundle;
    }

    @Test
    public void listeningShowsHintAndPulseThenAppendsFirstResults() {
        SpeechToTextActivity activity = open();
        EditText input = activity.findViewById(R.id.et_speech_text);
        activity.findViewById(R.id.iv_mic).performClick();
        Intent started = recognizer(activity).getLastRecognizerIntent();
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, started.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        // With no language chosen yet, en-US is expected.
        assertEquals("en-US", started.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        recognizer(activity).triggerOnReadyForSpeech(new Bundle());
        assertEquals(activity.getString(R.string.speak_now), input.getHint().toString());
        // A non-null animation on the mic is the pulse shown while listening.
        assertNotNull(activity.findViewById(R.id.iv_mic).getAnimation());
        // Only the first candidate of each result is kept, each followed by a space: "hello" (not
        // "yellow") then "world" give "hello world ".
        recognizer(activity).triggerOnResults(results("hello", "yellow"));
        recognizer(activity).triggerOnResults(results("world"));
        recognizer(activity).triggerOnEndOfSpeech();
        assertEquals("hello world ", input.getText().toString());
        // End of speech restores the default hint and clears the mic's animation.
        assertEquals(activity.getString(R.string.voice_will_be_added_here), input.getHint().toString());
        assertEquals(null, activity.findViewById(R.id.iv_mic).getAnimation());

        // Clear asks first, then empties the input.
        activity.findViewById(R.id.fl_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming through the latest dialog's positive button is what empties the input.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void chosenLanguageIsShownAndUsedForTheNextListen() {
        // Stands in for the recognizer app answering the language details broadcast.
        Context app = RuntimeEnvironment.getApplication();
        // Registered before open() so it is in place whenever the activity asks;
        // getResultExtras(true) creates the result bundle if none exists, and the supported codes
        // are written into it.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getResultExtras(true).putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES,
                        new ArrayList<>(Arrays.asList("en-US", "fr-FR")));
            }
        }, new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
        SpeechToTextActivity activity = open();

        activity.findViewById(R.id.fl_language).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Two languages offered give two rows; row 1 is fr-FR.
        assertEquals(2, picker.getListView().getCount());
        shadowOf(picker.getListView()).performItemClick(1);
        // The button shows the code's display name and keeps the code itself as its tag.
        assertEquals("French (France)", ((android.widget.TextView) activity.findViewById(R.id.fl_language)).getText().toString());
        assertEquals("fr-FR", activity.findViewById(R.id.fl_language).getTag());

        activity.findViewById(R.id.iv_mic).performClick();
        // The next listen sends the picked code in place of en-US.
        assertEquals("fr-FR", recognizer(activity).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    @Test
    public void addHandsTheTextToTheMainScreenInput() {
        SpeechToTextActivity activity = open();
        activity.findViewById(R.id.fl_add).performClick();
        assertTrue("empty text keeps the screen open", !activity.isFinishing());
        ((EditText) activity.findViewById(R.id.et_speech_text)).setText("good morning");
        activity.findViewById(R.id.fl_add).performClick();
        // Non-empty text finishes the speech screen.
        assertTrue(activity.isFinishing());

        // The text is expected in a MainActivity built only after the speech screen finished, so
        // the hand-off must outlive that screen.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("good morning", ((EditText) main.findViewById(R.id.et_input)).getText().toString());
    }
}
