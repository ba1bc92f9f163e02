package com.google.android.gms.internal.play_billing;

import android.speech.tts.TextToSpeech;

/**
 * The app's shared TextToSpeech engine. a is created by MainTaskRunnable and b is set once the
 * engine reports a successful init; readers use a only while b is set.
 */
public final class l0_2 {
    public static TextToSpeech a;
    public static boolean b;
}
