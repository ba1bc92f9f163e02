/*
 * Handles two buttons on the audio settings screen: action 0 speaks a short test phrase through
 * the shared engine, and any other action closes the host's popup window. The phrase comes from
 * the first words of the view model's text when that gives a non-empty string; otherwise a fixed
 * sentence is used. Nothing is spoken while TtsEngineHolder is not ready.
 */
package app.speech.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.PopupWindow;

import app.tts.TtsEngineHolder;

import java.util.List;
import java.util.Random;

import model.MainViewModel;

import strings.StringUtils;

import runtime.KotlinIntrinsics;

import kotlin.collections.CollectionsKt;

import app.tts.ui.AudioSettingsController;

/**
 * Click handler for the speech test and popup close buttons.
 */
public final class SpeechTestClickListener implements View.OnClickListener {
    /**
     * 0 means speak the test phrase; every other value means close the popup.
     */
    public final int action;
    public final AudioSettingsController host;

    public SpeechTestClickListener(AudioSettingsController host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            AudioSettingsController h = host;
            KotlinIntrinsics.checkNotNullParameter("this$0", h);
            // Any exception while building or speaking the phrase is caught and ignored, so a
            // failed test click has no visible effect.
            try {
                // The id falls in 0 to 999998: the remainder keeps the magnitude below 999999 and
                // abs drops the sign. For example, -1234567 % 999999 is -234568, which gives
                // 234568.
                int idNumber = Math.abs(new Random().nextInt() % 999999);
                String utteranceId = String.valueOf(idNumber);
                String inputText = (String) ((MainViewModel) h.viewModel).text.getValue();
                String text = "This is a test to check the audio how it sounds";
                if (inputText != null) {
                    List<String> parts = StringUtils.split(inputText, new String[]{" "});
                    // At most five pieces are kept, so "one two three four five six" becomes "one
                    // two three four five".
                    List<String> firstWords = CollectionsKt.take(parts, 5);
                    String shortText = String.join(" ", firstWords);
                    // If the joined prefix is empty, the fixed sentence is kept as the text.
                    if (shortText.length() != 0) {
                        text = shortText;
                    }
                }
                TextToSpeech tts = TtsEngineHolder.ready ? TtsEngineHolder.engine : null;
                if (tts != null) {
                    // Flushing the queue makes the test interrupt any speech in progress.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                }
            } catch (Exception e) {
            }
        } else {
            AudioSettingsController h = host;
            KotlinIntrinsics.checkNotNullParameter("this$0", h);
            // A popup that is null here is skipped, so closing twice or before one is shown does
            // nothing.
            PopupWindow popup = (PopupWindow) h.popupWindow;
            if (popup != null) {
                popup.dismiss();
            }
        }
    }
}
