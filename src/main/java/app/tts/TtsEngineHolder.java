/*
 * Both fields are static, so every screen reads one engine and one flag; they start null and
 * false.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

/**
 * The app's shared TextToSpeech engine. engine is created by MainTaskRunnable and ready is set once
 * the engine reports a successful init; readers use engine only while ready is set.
 */
public final class TtsEngineHolder {
    public static TextToSpeech engine;
    public static boolean ready;
}
