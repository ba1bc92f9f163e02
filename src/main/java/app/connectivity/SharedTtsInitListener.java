/*
 * Writes the ready flag before setup runs, so setup and later readers see the same result, and any
 * status other than SUCCESS makes the flag false.
 */
package app.connectivity;

import android.speech.tts.TextToSpeech;

import app.tts.TtsEngineHolder;

import app.setup.TtsSetup;

/**
 * Init listener of the shared engine: records whether it is ready, then runs the setup.
 */
public final class SharedTtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsSetup setup;

    public SharedTtsInitListener(TtsSetup ttsSetup) {
        this.setup = ttsSetup;
    }

    @Override
    public final void onInit(int status) {
        TtsEngineHolder.ready = status == TextToSpeech.SUCCESS;
        setup.invoke(TtsEngineHolder.ready);
    }
}
