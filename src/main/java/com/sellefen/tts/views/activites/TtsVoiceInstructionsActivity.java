/*
 * Inflates the layout and gives both click listeners the activity plus an index: 0 for the close
 * icon and 1 for the settings button. One listener class therefore handles both actions.
 */
package com.sellefen.tts.views.activites;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sellefen.tts.R;

import app.speech.TtsInstructionsClickListener;

/** Tells how to install a voice; its buttons close it or open the TTS settings. */
public final class TtsVoiceInstructionsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tts_voice_instructions);
        findViewById(R.id.iv_close).setOnClickListener(new TtsInstructionsClickListener(this, 0));
        findViewById(R.id.fl_open_settings).setOnClickListener(new TtsInstructionsClickListener(this, 1));
    }
}
