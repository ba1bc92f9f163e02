/*
 * Tracks a chunked synthesis from the engine's callbacks. A waiting caller keeps a
 * CompletableDeferred per utterance id in pending, and onDone() or onError() completes it, so each
 * chunk can be awaited. onRangeStart() takes the chunk index from the id, turns the chunks already
 * spoken plus the offset in the current chunk into a fraction of totalChars, and hands it to a
 * ProgressReporter on the main dispatcher.
 */
package app.connectivity;

import android.util.Log;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TtsProgressTracker extends android.speech.tts.UtteranceProgressListener {
    public final kotlin.jvm.functions.Function1 onProgress;
    public final java.util.Map pending;
    /**
     * Chunk texts in speaking order; the index in an id counts chunks from 0 in this list.
     */
    public final java.util.List texts;
    public final int totalChars;

    public TtsProgressTracker(java.util.Map pending, java.util.List texts, int totalChars, kotlin.jvm.functions.Function1 onProgress) {
        this.pending = pending;
        this.texts = texts;
        this.totalChars = totalChars;
        this.onProgress = onProgress;
    }

    @Override
    public final void onDone(String utteranceId) {
        CompletableDeferred deferred;
        // Null or unknown ids are ignored, and complete() on an already finished deferred returns
        // false, so a repeated callback changes nothing.
        if (utteranceId == null || (deferred = (CompletableDeferred) this.pending.get(utteranceId)) == null) {
            return;
        }
        deferred.complete(Boolean.TRUE);
    }

    @Override
    public final void onError(String utteranceId) {
        CompletableDeferred deferred;
        if (utteranceId == null || (deferred = (CompletableDeferred) this.pending.get(utteranceId)) == null) {
            return;
        }
        deferred.completeExceptionally(new Exception("TTS Error"));
    }

    @Override
    public final void onRangeStart(String utteranceId, int start, int end, int frame) {
        super.onRangeStart(utteranceId, start, end, frame);
        if (utteranceId != null) {
            // The third "_"-separated part is the chunk index: "a_b_7" gives "7" and "a_b_7_x"
            // also gives "7", while an id with fewer than three parts reports no progress.
            String indexPart = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(utteranceId, new String[]{"_"}, false, 0), 2);
            if (indexPart != null) {
                // Parses the chunk index; stays null unless the whole part is a valid int
                Integer intOrNull = null;
                int length = indexPart.length();
                if (length != 0) {
                    char firstChar = indexPart.charAt(0);
                    int index = 1;
                    int limit = -Integer.MAX_VALUE;
                    boolean negative = false;
                    boolean valid = true;
                    // A first character below '0' must be a sign followed by more characters, so a
                    // lone "+" or "-", or any other such symbol, gives null.
                    if (firstChar < '0') {
                        if (length == 1) {
                            valid = false;
                        } else if (firstChar == '-') {
                            negative = true;
                            limit = Integer.MIN_VALUE;
                        } else if (firstChar != '+') {
                            valid = false;
                        }
                    } else {
                        index = 0;
                    }
                    if (valid) {
                        // Accumulates negatively so that Integer.MIN_VALUE fits without overflow
                        int result = 0;
                        // Once result drops below this starting threshold, the threshold is
                        // replaced by limit / 10, the smallest value that can still be multiplied
                        // by 10 without passing limit; dropping below that too ends the parse as
                        // overflow.
                        int limitBeforeMul = -59652323;
                        while (true) {
                            if (index >= length) {
                                // For "123", result goes 0, -1, -12, -123 and is negated to 123; a
                                // leading '-' keeps it negative.
                                intOrNull = negative ? result : -result;
                                break;
                            }
                            int digit = Character.digit((int) indexPart.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitBeforeMul) {
                                if (limitBeforeMul != -59652323) {
                                    break;
                                }
                                limitBeforeMul = limit / 10;
                                if (result < limitBeforeMul) {
                                    break;
                                }
                            }
                            int shifted = result * 10;
                            // shifted - digit must not go below limit, so "2147483648" ends as
                            // null while "-2147483648" parses.
                            if (shifted < limit + digit) {
                                break;
                            }
                            result = shifted - digit;
                            index++;
                        }
                    }
                }
                if (intOrNull != null) {
                    int intValue = intOrNull.intValue();
                    int charsBefore = 0;
                    // Progress is the lengths summed over take(texts, index), plus the range end,
                    // divided by totalChars. For example 100 + 20 over 200 gives 0.6, logged as
                    // 60%. A totalChars of 0 yields infinity or NaN rather than an exception.
                    for (String text : (java.util.List<String>) kotlin.collections.CollectionsKt.take((Iterable) this.texts, intValue)) {
                        charsBefore += text.length();
                    }
                    float progress = ((float) (charsBefore + end)) / this.totalChars;
                    // Each call launches on a new main-dispatcher scope, so onProgress runs later
                    // on the main thread, not inside this engine callback.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressReporter(this.onProgress, progress, null));
                    Log.d("TTS", "Progress: " + ((int) (progress * 100)) + "%");
                }
            }
        }
    }

    @Override
    public final void onStart(String utteranceId) {
    }
}
