package app.connectivity;

import v7.z0_2;

public final class TtsInitListener implements android.speech.tts.TextToSpeech.OnInitListener {
    public final app.connectivity.SpeechChunker worker;
    public final p9.g_2 continuation;

    public TtsInitListener(app.connectivity.SpeechChunker speechChunker, p9.i_2 cancellableContinuation) {
        this.continuation = cancellableContinuation;
        this.worker = speechChunker;
    }

    @Override
    public final void onInit(int i) {
        Object result;
        app.connectivity.SpeechChunker speechChunker = this.worker;
        y8.e_2 resumeTarget = this.continuation;
        // Status 0 is TextToSpeech.SUCCESS. The engine is set up before the waiting coroutine
        // resumes, and any other status resumes it with an exception.
        if (i == 0) {
            app.connectivity.SpeechChunker.onEngineReady(speechChunker);
            result = v8.j_2.a;
        } else {
            result = z0_2.j(new Exception("Failed to init Worker TTS"));
        }
        resumeTarget.j(result);
    }
}
