/*
 * Bridges TextToSpeech initialization to a suspended coroutine: the engine calls onInit() with a
 * status, and the listener resumes or cancels the continuation it was given.
 */
package app.connectivity;

public final class TtsInitListener implements android.speech.tts.TextToSpeech.OnInitListener {
    public final app.connectivity.SpeechChunker chunker;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public TtsInitListener(app.connectivity.SpeechChunker chunker, kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
        this.chunker = chunker;
    }

    @Override
    public final void onInit(int status) {
        app.connectivity.SpeechChunker speechChunker = this.chunker;
        kotlinx.coroutines.CancellableContinuation resumeTarget = this.continuation;
        // The engine is set up before the waiting coroutine
        // resumes, and any other status resumes it with an exception.
        if (status == android.speech.tts.TextToSpeech.SUCCESS) {
            app.connectivity.SpeechChunker.onEngineReady(speechChunker);
            resumeTarget.resumeWith(kotlin.Unit.INSTANCE);
        } else {
            // Cancelling with this exception makes the suspended caller fail instead of going on
            // with an engine that is not ready.
            resumeTarget.cancel(new Exception("Failed to init Worker TTS"));
        }
    }
}
