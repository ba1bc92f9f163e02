package app.connectivity;

/**
 * Engine callbacks come on the engine's thread, so each one is posted to the owner's handler.
 * Done, error and start map to TtsCallbackTask kinds 2, 0 and 1.
 */
public final class TtsProgressListener extends android.speech.tts.UtteranceProgressListener {
    public static final int DEFAULT_FLAGS = 0;
    public final app.connectivity.SpeechChunker owner;
    // Id of the last chunk queued; only its end finishes the play, since stopping the engine on an
    // earlier chunk would drop the chunks still queued.
    public volatile String lastUtteranceId;

    public TtsProgressListener(app.connectivity.SpeechChunker speechChunker) {
        this.owner = speechChunker;
    }

    @Override
    public final void onAudioAvailable(String str, byte[] bArr) {
        app.connectivity.SpeechChunker speechChunker = this.owner;
        speechChunker.handler.post(new app.runner.SwitchRunnable(speechChunker, 16, bArr));
    }

    @Override
    public final void onDone(String str) {
        if (!str.equals(this.lastUtteranceId)) {
            return;
        }
        app.connectivity.SpeechChunker speechChunker = this.owner;
        speechChunker.handler.post(new app.connectivity.TtsCallbackTask(speechChunker, 2));
    }

    @Override
    public final void onError(String str) {
        app.connectivity.SpeechChunker speechChunker = this.owner;
        speechChunker.handler.post(new app.connectivity.TtsCallbackTask(speechChunker, 0));
    }

    @Override
    public final void onStart(String str) {
        app.connectivity.SpeechChunker speechChunker = this.owner;
        speechChunker.handler.post(new app.connectivity.TtsCallbackTask(speechChunker, 1));
    }
}
