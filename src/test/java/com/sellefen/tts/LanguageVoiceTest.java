/*
 * Robolectric tests for picking a language on MainActivity's language screen and a voice in its
 * voice popup. setUp gives the shadow engine two available locales and three voices, clears the
 * static TtsEngineHolder and launches the activity. It then reports a successful init by hand,
 * because the shadow engine does not call its listener. Each test clicks rows found through the
 * row helpers and checks the saved preferences, the engine's current language and voice, the main
 * screen labels and the navigation destination.
 */
package com.sellefen.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.recordings.LanguageAdapter;
import org.robolectric.RuntimeEnvironment;
import app.tts.TtsEngineHolder;
import com.sellefen.tts.views.activites.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The language screen and the voice popup. */
@RunWith(RobolectricTestRunner.class)
public class LanguageVoiceTest {
    private SharedPreferences prefs;
    private MainActivity activity;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        prefs = app.getSharedPreferences(app.getString(R.string.app_name), 0);
        // These fields are static and outlive a test, so they are cleared here; the launch below
        // stores a new engine, which the tests then read through the holder.
        TtsEngineHolder.engine = null;
        TtsEngineHolder.ready = false;
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
        for (String name : new String[] {"en-us-a", "en-us-b", "fr-fr-a"}) {
            // Names starting with "fr" get France and the rest get US, so the US has en-us-a and
            // en-us-b and France has fr-fr-a.
            Locale locale = name.startsWith("fr") ? Locale.FRANCE : Locale.US;
            ShadowTextToSpeech.addVoice(new Voice(name, locale, 400, 200, false, Collections.emptySet()));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(TtsEngineHolder.engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The laid-out row that shows item, an entry of items. */
    private static View row(RecyclerView list, List<?> items, Object item) {
        // Lays out the list in a 1080 by 5000 pixel box so holders exist for every row.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, or for an
        // item missing from items (index -1), and either would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(items.indexOf(item)).itemView;
    }

    private static View row(RecyclerView list, Locale locale) {
        // Positions come from the adapter's displayed list, which is the filtered one, so they
        // stay correct after a search.
        return row(list, ((LanguageAdapter) list.getAdapter()).displayed, locale);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Kept in activity.voiceList order, which is the order the voice popup rows are located
        // by.
        for (Voice voice : activity.voiceList) names.add(voice.getName());
        return names;
    }

    private RecyclerView openLanguages() {
        activity.findViewById(R.id.fl_language).performClick();
        idle();
        return activity.findViewById(R.id.rv_language);
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).getCurrentDestination().getId();
    }

    /**
     * Picking France saves "fr_FR" and sets it on the engine along with its first voice, fr-fr-a,
     * which is saved too. The screen then returns to the main fragment with both labels updated
     * and the voice error hidden.
     */
    @Test
    public void choosingLanguageSavesItSetsFirstVoiceAndGoesBack() {
        RecyclerView list = openLanguages();
        // One row per language and country of the engine, each leading to its voices
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Locale.US, activity.selectedLocale);
        assertEquals(View.VISIBLE, row(list, Locale.US).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, row(list, Locale.FRANCE).findViewById(R.id.iv_selected).getVisibility());
        row(list, Locale.FRANCE).performClick();
        idle();
        assertEquals("fr_FR", prefs.getString("selected_language", null));
        assertEquals(Locale.FRANCE, shadowOf(TtsEngineHolder.engine).getCurrentLanguage());
        assertEquals("fr-fr-a", prefs.getString("selected_voice", null));
        assertEquals("fr-fr-a", shadowOf(TtsEngineHolder.engine).getCurrentVoice().getName());
        assertEquals(R.id.mainFragment, destination());
        assertEquals("French", ((TextView) activity.findViewById(R.id.fl_language)).getText().toString());
        assertEquals("fr-fr-a", ((TextView) activity.findViewById(R.id.fl_voice)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_voice_error).getVisibility());
    }

    @Test
    public void unavailableLanguageShowsErrorAndSavesNothing() {
        RecyclerView list = openLanguages();
        // Clearing the shadow engine's availability after the list is built makes France
        // unavailable by the time its row is clicked.
        ShadowTextToSpeech.reset();
        row(list, Locale.FRANCE).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.selected_voice_not_found),
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertNull(prefs.getString("selected_language", null));
        assertEquals(R.id.LanguageFragment, destination());
    }

    @Test
    public void searchFiltersByDisplayLanguageAndRowsFollow() throws Exception {
        RecyclerView list = openLanguages();
        ((EditText) activity.findViewById(R.id.et_search)).setText("FREN");
        // The filter result arrives asynchronously, so the loop sleeps 10 ms and drains the main
        // looper until the count drops below the size of the unfiltered entries. It gives up after
        // 200 rounds, about two seconds, and if the count never drops the US row remains and the
        // check below fails.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == activity.entries.size(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Object locale : ((LanguageAdapter) list.getAdapter()).displayed) {
            assertEquals("French", ((Locale) locale).getDisplayLanguage());
        }
        row(list, Locale.FRANCE).performClick();
        assertEquals("fr_FR", prefs.getString("selected_language", null));
    }

    @Test
    public void choosingVoiceSavesSetsAndDismisses() {
        activity.findViewById(R.id.fl_voice).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_voice);
        String current = activity.selectedVoice.getName();
        // Whichever US voice was picked at setup is current, so the other US voice is chosen to
        // make the click a real change.
        String other = current.equals("en-us-a") ? "en-us-b" : "en-us-a";
        assertEquals(View.VISIBLE, row(list, names(), current).findViewById(R.id.iv_selected).getVisibility());
        row(list, names(), other).performClick();
        idle();
        assertEquals(other, prefs.getString("selected_voice", null));
        assertEquals(other, shadowOf(TtsEngineHolder.engine).getCurrentVoice().getName());
        assertEquals(other, ((TextView) activity.findViewById(R.id.fl_voice)).getText().toString());
        assertFalse(popup.isShowing());
    }
}
