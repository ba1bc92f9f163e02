/*
 * Receives utterance callbacks from the chunker's engine and reposts each one to the owner's
 * handler, so the work in SwitchRunnable and TtsCallbackTask runs on that handler's thread rather
 * than the engine's.
 */
package app.connectivity;

public final class TtsProgressListener extends android.speech.tts.UtteranceProgressListener {
    public static final int DEFAULT_FLAGS = 0;
    public final app.connectivity.SpeechChunker owner;
    // Id of the last chunk queued; only its end finishes the play, since stopping the engine on an
    // earlier chunk would drop the chunks still queued.
    public volatile String lastUtteranceId;

    public TtsProgressListener(app.connectivity.SpeechChunker owner) {
        this.owner = owner;
    }

    @Override
    public final void onAudioAvailable(String utteranceId, byte[] audio) {
        app.connectivity.SpeechChunker speechChunker = this.owner;
        // Handler messages run in posting order, so audio buffers reach SwitchRunnable in the
        // order the engine produced them.
        speechChunker.handler.post(new app.runner.SwitchRunnable(speechChunker, 16, audio));
    }

    @Override
    public final void onDone(String utteranceId) {
        // While lastUtteranceId is null no done event matches, so none is posted.
        if (!utteranceId.equals(this.lastUtteranceId)) {
            return;
        }
        app.connectivity.SpeechChunker speechChunker = this.owner;
        speechChunker.handler.post(new app.connectivity.TtsCallbackTask(speechChunker, 2));
    }

    @Override
    public final void onError(String utteranceId) {
        app.connectivity.SpeechChunker speechChunker = this.owner;
        // An error on any chunk, not only the last one, is posted.
        speechChunker.handler.post(new app.connectivity.TtsCallbackTask(speechChunker, 0));
    }

    @Override
    public final void onStart(String utteranceId) {
        app.connectivity.SpeechChunker speechChunker = this.owner;
        speechChunker.handler.post(new app.connectivity.TtsCallbackTask(speechChunker, 1));
    }
}
