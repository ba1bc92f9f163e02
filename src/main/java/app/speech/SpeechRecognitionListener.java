/*
 * Drives the speech-to-text screen from SpeechRecognizer callbacks. When the recognizer is ready,
 * the input hint asks the user to speak and the mic image pulses. At end of speech, the hint
 * changes to say where the text will go and the animation stops. Final results append the first
 * candidate to the input field. Errors are only logged, and the partial, volume, buffer and event
 * callbacks do nothing. Every UI step checks the activity's binding and view for null first.
 */
package app.speech;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellefen.tts.R;
import com.sellefen.tts.views.activites.SpeechToTextActivity;

import java.util.ArrayList;

import bindings.SpeechBinding;

import kotlin.collections.CollectionsKt;

public final class SpeechRecognitionListener implements RecognitionListener {
    public final SpeechToTextActivity activity;
    /**
     * Started on the mic image in onReadyForSpeech and cleared in onEndOfSpeech, so one instance
     * serves each listening session.
     */
    public final Animation pulseAnimation;

    public SpeechRecognitionListener(SpeechToTextActivity speechToTextActivity, Animation pulseAnimation) {
        this.activity = speechToTextActivity;
        this.pulseAnimation = pulseAnimation;
    }

    @Override
    public final void onBeginningOfSpeech() {}

    @Override
    public final void onBufferReceived(byte[] buffer) {}

    @Override
    public final void onEndOfSpeech() {
        SpeechToTextActivity speechToTextActivity = activity;
        SpeechBinding binding = speechToTextActivity.binding;
        TextView inputText;
        if (binding != null) {
            inputText = (EditText) binding.inputText;
        } else {
            inputText = null;
        }
        if (inputText != null) {
            inputText.setHint(speechToTextActivity.getString(R.string.voice_will_be_added_here));
        }
        SpeechBinding binding1 = speechToTextActivity.binding;
        if (binding1 != null) {
            View micImage = (ImageView) binding1.micImage;
            if (micImage != null) {
                micImage.clearAnimation();
            }
        }
    }

    @Override
    public final void onError(int error) {
        // The value is a SpeechRecognizer error code. No UI is reset here, so if onEndOfSpeech is
        // not called, the "speak now" hint and the pulsing stay as onReadyForSpeech left them.
        Log.e("SpeechRecognizer", "Error: " + error);
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {}

    @Override
    public final void onPartialResults(Bundle partialResults) {}

    @Override
    public final void onReadyForSpeech(Bundle params) {
        SpeechToTextActivity speechToTextActivity = activity;
        SpeechBinding binding = speechToTextActivity.binding;
        TextView inputText;
        if (binding != null) {
            inputText = (EditText) binding.inputText;
        } else {
            inputText = null;
        }
        if (inputText != null) {
            inputText.setHint(speechToTextActivity.getString(R.string.speak_now));
        }
        SpeechBinding binding1 = speechToTextActivity.binding;
        if (binding1 != null) {
            View micImage = (ImageView) binding1.micImage;
            if (micImage != null) {
                micImage.startAnimation(pulseAnimation);
            }
        }
    }

    @Override
    public final void onResults(Bundle results) {
        // "results_recognition" is the SpeechRecognizer results key. A missing list leaves the
        // text unchanged.
        ArrayList<String> candidates = results.getStringArrayList("results_recognition");
        if (candidates != null) {
            // Only the first candidate is used and the rest are dropped. An empty list yields
            // null, so nothing is appended.
            String text = (String) CollectionsKt.firstOrNull(candidates);
            if (text != null) {
                SpeechBinding binding = activity.binding;
                if (binding != null) {
                    TextView inputText = (EditText) binding.inputText;
                    if (inputText != null) {
                        // A space follows each result, so results "hello" then "world" build
                        // "hello world " instead of "helloworld".
                        inputText.append(text.concat(" "));
                    }
                }
            }
        }
    }

    @Override
    public final void onRmsChanged(float rmsdB) {}
}
