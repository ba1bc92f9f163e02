/*
 * Works in a fixed order. Locales are listed first, because the saved language is matched against
 * that list. The chosen locale is set on the engine and the activity before loadVoices runs, and
 * the voice choice then reads the voiceList that loadVoices leaves. The error label is set last,
 * from the final voiceList.
 */
package app.setup;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.tts.TtsEngineHolder;
import com.sellefen.tts.R;
import com.sellefen.tts.views.activites.MainActivity;
import com.sellefen.tts.views.fragments.MainFragment;

import java.util.Locale;

import app.connectivity.SlotPreferences;

/**
 * Runs when the shared engine is ready (kind 6): lists the engine's locales in the activity,
 * restores the saved language and voice onto the engine and the activity, and refreshes the main
 * screen. tv_voice_error shows when the engine failed or has no voice for the language.
 */
public final class TtsSetup {
    public final int kind;
    public final MainActivity activity;

    public TtsSetup(int kind, MainActivity mainActivity) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    /**
     * When ready is false, or the holder has no engine, all locale and voice work is skipped, but
     * the error label still follows whatever voiceList already holds.
     */
    public final void invoke(boolean ready) {
        MainActivity activity = this.activity;
        TextToSpeech tts = ready ? TtsEngineHolder.engine : null;
        if (tts != null) {
            activity.entries.clear();
            // Two device locales that differ only in script or variant, both with language en and
            // country US, become one en_US entry. An engine answer of LANG_AVAILABLE (the language
            // is supported but not this country) leaves the locale out.
            for (Locale available : Locale.getAvailableLocales()) {
                // Each language and country once, in the plain form that loadVoices compares
                Locale locale = new Locale(available.getLanguage(), available.getCountry());
                if (!activity.entries.contains(locale) && tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                    activity.entries.add(locale);
                }
            }
            SharedPreferences prefs = new SlotPreferences(activity).prefs;
            // The language is stored in Locale.toString() form; without one the device default is
            // used.
            String savedLanguage = prefs.getString("selected_language", null);
            // entries hold no duplicates, so at most one entry matches. A null saved value, or one
            // that is no longer listed, keeps the default locale.
            Locale selectedLocale = activity.defaultLocale;
            for (Object entry : activity.entries) {
                if (entry.toString().equals(savedLanguage)) {
                    selectedLocale = (Locale) entry;
                }
            }
            tts.setLanguage(selectedLocale);
            activity.selectedLocale = selectedLocale;
            activity.loadVoices();
            // The saved voice, else the first voice of the language
            String savedVoice = prefs.getString("selected_voice", null);
            // An empty list leaves selectedVoice null, so setVoice is skipped, the activity's
            // selection becomes null and the error label can show.
            Voice selectedVoice = activity.voiceList.isEmpty() ? null : (Voice) activity.voiceList.get(0);
            for (Object voice : activity.voiceList) {
                if (((Voice) voice).getName().equals(savedVoice)) {
                    selectedVoice = (Voice) voice;
                }
            }
            if (selectedVoice != null) {
                tts.setVoice(selectedVoice);
            }
            activity.selectedVoice = selectedVoice;
            activity.refreshVoiceDisplay();
        }
        // Only the nav host's primary fragment is updated, and only when it is a MainFragment
        // whose binding is set.
        Fragment navHostFragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        Fragment fragment = navHostFragment != null ? navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment() : null;
        if (fragment instanceof MainFragment && ((MainFragment) fragment).binding != null) {
            ((MainFragment) fragment).binding.tvVoiceError.setVisibility(activity.voiceList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
