package app.connectivity;

import android.speech.tts.TextToSpeech;

import com.google.android.gms.internal.play_billing.l0_2;

import app.setup.TtsSetup;

/**
 * Init listener of the shared engine: records whether it is ready, then runs the setup.
 */
public final class TtsInitListener2 implements TextToSpeech.OnInitListener {
    public final TtsSetup setup;

    public TtsInitListener2(TtsSetup ttsSetup) {
        this.setup = ttsSetup;
    }

    @Override
    public final void onInit(int status) {
        l0_2.b = status == TextToSpeech.SUCCESS;
        setup.invoke(l0_2.b);
    }
}
