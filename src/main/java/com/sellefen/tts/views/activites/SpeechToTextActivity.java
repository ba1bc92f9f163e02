/*
 * onCreate builds the binding, a pulsing mic animation and one SpeechRecognizer, and onDestroy
 * releases the recognizer. All six buttons share SpeechButtonListener and differ only by an index
 * from 0 to 5. The recognition listener gets the same animation object. The language lists start
 * empty, and setLanguages replaces both once the broadcast receiver has run, so readers must cope
 * with empty lists until then.
 */
package com.sellefen.tts.views.activites;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.speech.RecognizerLanguagesReceiver;
import app.speech.SpeechButtonListener;
import app.speech.SpeechRecognitionListener;
import bindings.SpeechBinding;

/**
 * Speech to text screen: the mic starts the recognizer in the language chosen on the language
 * button, and "add" hands the text to the main screen.
 */
public final class SpeechToTextActivity extends AppCompatActivity {
    public SpeechBinding binding;
    public SpeechRecognizer speechRecognizer;
    // Filled by the recognizer's language details broadcast; names and codes share positions.
    public List<String> languageDisplayNames = new ArrayList<>();
    public List<String> languageCodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SpeechBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // Grows and fades the mic while the recognizer listens.
        AnimationSet pulseAnimation = new AnimationSet(true);
        // Scales from 1 to 1.2 around the view's centre; the pivot is 0.5 of its own width and
        // height.
        pulseAnimation.addAnimation(new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        pulseAnimation.addAnimation(new AlphaAnimation(1f, 0.6f));
        // Repeat mode and count go on each child, so each one keeps reversing forever and every
        // pulse grows and then shrinks back.
        for (Animation animation : pulseAnimation.getAnimations()) {
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
        }
        // The set passes 600 ms to both children, so one pulse out and back takes 1.2 s.
        pulseAnimation.setDuration(600);

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new SpeechRecognitionListener(this, pulseAnimation));

        // The second argument is the only thing that tells these six listeners apart.
        binding.micImage.setOnClickListener(new SpeechButtonListener(this, 0));
        binding.addButton.setOnClickListener(new SpeechButtonListener(this, 1));
        binding.clearButton.setOnClickListener(new SpeechButtonListener(this, 2));
        binding.languageButton.setOnClickListener(new SpeechButtonListener(this, 3));
        binding.backButton.setOnClickListener(new SpeechButtonListener(this, 4));
        binding.closeButton.setOnClickListener(new SpeechButtonListener(this, 5));

        // The recognizer answers with its supported language codes in the result extras.
        sendOrderedBroadcast(new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS), null,
                new RecognizerLanguagesReceiver(this), null, RESULT_OK, null, null);
    }

    public void setLanguages(List<String> names, List<String> codes) {
        languageDisplayNames = names;
        // Both lists are stored as given, so they must have equal length and matching order.
        languageCodes = codes;
    }

    @Override
    protected void onDestroy() {
        // The recognizer is released before super.onDestroy, so its service connection does not
        // outlive the activity.
        speechRecognizer.destroy();
        super.onDestroy();
    }
}
