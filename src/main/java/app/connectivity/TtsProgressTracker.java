package app.connectivity;

import android.util.Log;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * pending maps utterance ids to deferreds that complete on done or error. texts and totalChars
 * give overall progress across chunks.
 */
public final class TtsProgressTracker extends android.speech.tts.UtteranceProgressListener {
    public final kotlin.jvm.functions.Function1 onProgress;
    public final java.util.Map pending;
    public final java.util.List texts;
    public final int totalChars;

    public TtsProgressTracker(java.util.Map map, java.util.List list, int i, kotlin.jvm.functions.Function1 itemListener) {
        this.pending = map;
        this.texts = list;
        this.totalChars = i;
        this.onProgress = itemListener;
    }

    @Override
    public final void onDone(String str) {
        CompletableDeferred deferred;
        // Null ids and ids missing from pending are ignored.
        if (str == null || (deferred = (CompletableDeferred) this.pending.get(str)) == null) {
            return;
        }
        deferred.complete(Boolean.TRUE);
    }

    @Override
    public final void onError(String str) {
        CompletableDeferred deferred;
        if (str == null || (deferred = (CompletableDeferred) this.pending.get(str)) == null) {
            return;
        }
        deferred.completeExceptionally(new Exception("TTS Error"));
    }

    @Override
    public final void onRangeStart(String str, int i, int i2, int i3) {
        super.onRangeStart(str, i, i2, i3);
        if (str != null) {
            // The chunk index is the third '_'-separated part of the utterance id. Ids with fewer
            // parts give null and no progress is reported.
            String str2 = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(str, new String[]{"_"}, false, 0), 2);
            if (str2 != null) {
                // Parses the chunk index; stays null unless the whole part is a valid int
                Integer intOrNull = null;
                int length = str2.length();
                if (length != 0) {
                    char firstChar = str2.charAt(0);
                    int index = 1;
                    int limit = -Integer.MAX_VALUE;
                    boolean negative = false;
                    boolean valid = true;
                    // A lone sign, or any other first character below '0', leaves the result null.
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
                        // A coarse bound is checked first and tightened once to limit / 10. Going
                        // past it ends parsing with null.
                        int limitBeforeMul = -59652323;
                        while (true) {
                            if (index >= length) {
                                intOrNull = negative ? result : -result;
                                break;
                            }
                            int digit = Character.digit((int) str2.charAt(index), 10);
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
                            // Stops when the next digit would pass the limit. For example
                            // "2147483648" gives null, while "-2147483648" parses.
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
                    int i4 = 0;
                    // Progress is the lengths summed over take(texts, index), plus the range start,
                    // divided by totalChars. For example 100 + 20 over 200 gives 0.6, logged as
                    // 60%. A totalChars of 0 yields infinity or NaN rather than an exception.
                    for (String text : (java.util.List<String>) kotlin.collections.CollectionsKt.take((Iterable) this.texts, intValue)) {
                        i4 += text.length();
                    }
                    float f = ((float) (i4 + i2)) / this.totalChars;
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The callback is delivered by launching a new coroutine instead of being
                    // called on this thread.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressReporter(this.onProgress, f, null));
                    Log.d("TTS", "Progress: " + ((int) (f * 100)) + "%");
                }
            }
        }
    }

    @Override
    public final void onStart(String str) {
    }
}
