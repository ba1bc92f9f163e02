/*
 * Handles three buttons of the main screen, with type choosing which one. Type 0 toggles playback,
 * type 1 confirms before clearing the text, and any other type pastes the fragment's stored
 * clipboard text. Play splits the view model's text with the fragment's SpeechChunker. It then
 * queues each chunk on the shared TextToSpeech engine from TtsEngineHolder, with a
 * TtsProgressListener tracking the last queued utterance id. The play button's label acts as the
 * state: "preparing" ignores clicks, "play" starts, and any other label stops.
 */
package app.tts.handlers;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sellefen.tts.R;
import com.sellefen.tts.views.fragments.MainFragment;
import app.tts.TtsEngineHolder;

import bindings.FragmentMainBinding;

import app.connectivity.ClickHandler;
import app.connectivity.SpeechChunker;
import app.connectivity.TtsProgressListener;
import dialogs.ConfirmDialog;
import runtime.KotlinIntrinsics;
import kotlin.collections.CollectionsKt;

public final class MainClickListener implements View.OnClickListener {
    /**
     * 0 is the play/stop button, 1 the clear button, and other values the paste button; the
     * two-argument constructor always sets 0.
     */
    public final int type;
    public final FragmentMainBinding binding;
    public final MainFragment fragment;

    public MainClickListener(FragmentMainBinding binding, MainFragment fragment) {
        this.type = 0;
        this.binding = binding;
        this.fragment = fragment;
    }

    public MainClickListener(MainFragment fragment, FragmentMainBinding binding, int type) {
        this.type = type;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        int index = 0;
        final FragmentMainBinding binding = this.binding;
        final MainFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter("$binding", binding);
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                TextView playButton = binding.flPlay;
                if (!KotlinIntrinsics.areEqual(playButton.getText(), fragment.getString(R.string.preparing))) {
                    if (!KotlinIntrinsics.areEqual(playButton.getText(), fragment.getString(R.string.play))) {
                        fragment.stopPlayback();
                        return;
                    }
                    // Null or empty text shows a toast and leaves the label as play.
                    CharSequence text = (CharSequence) fragment.getViewModel().text.getValue();
                    if (text != null && text.length() != 0) {
                        final FragmentMainBinding mainBinding = fragment.binding;
                        // The label is set through the fragment's current binding, which may be
                        // null, rather than the captured one.
                        TextView currentPlayButton = mainBinding != null ? mainBinding.flPlay : null;
                        if (currentPlayButton != null) {
                            currentPlayButton.setText(fragment.getString(R.string.preparing));
                        }
                        final SpeechChunker speechChunker = fragment.audioHelper;
                        if (speechChunker != null) {
                            Object value = fragment.getViewModel().text.getValue();
                            KotlinIntrinsics.checkNotNull(value);
                            String fullText = (String) value;
                            // The engine is used only while TtsEngineHolder.ready is set; otherwise no listener
                            // is attached and every chunk below is skipped.
                            TextToSpeech engine = TtsEngineHolder.ready ? TtsEngineHolder.engine : null;
                            // One listener serves every chunk of this play; each new id overwrites
                            // lastUtteranceId, so after the loop it holds the last chunk's id.
                            TtsProgressListener progressListener = new TtsProgressListener(speechChunker);
                            if (engine != null) {
                                engine.setOnUtteranceProgressListener(progressListener);
                            }
                            // Queue every chunk of the text with its own utterance id
                            for (Object chunkObject : SpeechChunker.split(speechChunker, fullText)) {
                                // index counts chunks from 0; the check catches the counter
                                // wrapping negative.
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                String chunk = (String) chunkObject;
                                // The id combines the chunk index and the current time in
                                // milliseconds, for example "play_chunk_2_" followed by the time,
                                // so ids from separate plays normally differ.
                                String utteranceId = "play_chunk_" + index + "_" + System.currentTimeMillis();
                                progressListener.lastUtteranceId = utteranceId;
                                // The holder is read again for each chunk rather than reusing
                                // engine, so each speak call uses whatever engine is ready at that
                                // moment.
                                TextToSpeech chunkEngine = TtsEngineHolder.ready ? TtsEngineHolder.engine : null;
                                if (chunkEngine != null) {
                                    // Queued, so chunks play one after another instead of cutting
                                    // each other off.
                                    chunkEngine.speak(chunk, TextToSpeech.QUEUE_ADD, null, utteranceId);
                                }
                                index = nextIndex;
                            }
                            // Nothing was queued without the engine, so the label goes back to play
                            if (engine == null) {
                                fragment.stopPlayback();
                            }
                            return;
                        }
                        // Without the helper nothing is spoken, so the label goes back to play
                        fragment.stopPlayback();
                        return;
                    }
                    Toast.makeText(fragment.getContext(), "Please enter text to play", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                KotlinIntrinsics.checkNotNullParameter("$binding", binding);
                fragment.stopPlayback();
                Context context = fragment.getContext();
                if (context != null) {
                    String title = fragment.getString(R.string.clear_text);
                    KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", title);
                    String message = fragment.getString(R.string.clear_text_warning);
                    KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", message);
                    // Playback has already stopped before the dialog appears, whatever the user
                    // then answers; the ClickHandler receives the binding it acts on.
                    ConfirmDialog.show(context, title, message, new ClickHandler(2, binding), null);
                    return;
                }
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                KotlinIntrinsics.checkNotNullParameter("$binding", binding);
                fragment.stopPlayback();
                // Paste uses the text the fragment last stored rather than reading the clipboard
                // now, and it replaces the whole input field.
                if (fragment.clipboardText == null || fragment.clipboardText.length() == 0) {
                    Toast.makeText(fragment.getContext(), "No text to paste", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    binding.inputText.setText(fragment.clipboardText);
                    return;
                }
        }
    }
}
