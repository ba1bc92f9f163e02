/*
 * Reads the supported language tags from the broadcast's result extras. When the list is present,
 * it passes the tags to the speech screen together with a display name for each; when it is
 * absent, it posts RunnableDispatcher tag 13 to the UI thread instead.
 */
package app.speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

import com.sellefen.tts.views.activites.SpeechToTextActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.tasks.RunnableDispatcher;

/** Receives the recognizer's language details and hands them to the speech screen. */
public final class RecognizerLanguagesReceiver extends BroadcastReceiver {
    public final SpeechToTextActivity host;

    public RecognizerLanguagesReceiver(SpeechToTextActivity host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getResultExtras(true) makes an empty Bundle when none was set, so codes is null only
        // when the list itself is missing.
        List<String> codes = getResultExtras(true).getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
        if (codes == null) {
            // No recognizer answered: the speech screen offers no languages.
            host.runOnUiThread(new RunnableDispatcher(13, this));
            return;
        }
        List<String> names = new ArrayList<>();
        // Tag en-US becomes its display name in the default locale, such as English (United
        // States). names stays index-aligned with codes, and an empty list passes two empty lists.
        for (String code : codes) {
            names.add(Locale.forLanguageTag(code).getDisplayName());
        }
        host.setLanguages(names, codes);
    }
}
