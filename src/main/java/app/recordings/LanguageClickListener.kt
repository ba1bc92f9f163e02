/*
 * Handles clicks in the language list and the voice list. A language click applies the locale to
 * the shared engine and to MainActivity, reloads the voices and makes the first one the selected
 * voice if any came back, then refreshes the list and leaves the screen. A locale the engine
 * rejects only shows an error. A voice click saves and applies the tapped voice when the popup
 * sits on MainActivity, then closes the popup. Both read the shared engine only through
 * TtsEngineHolder.ready, so an engine that is not ready is skipped rather than treated as an
 * error.
 */
package app.recordings

import android.content.SharedPreferences
import android.speech.tts.Voice
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.speech.ui.VoicePopupHolder
import app.tts.handlers.LanguageFragmentHolder
import com.sellefen.tts.R
import com.sellefen.tts.views.activites.MainActivity
import app.tts.TtsEngineHolder
import dialogs.ConfirmDialog
import java.util.Locale

/**
 * OnClickListener for selecting a language. This listener is associated with each item in the RecyclerView
 * for languages.
 *
 * @param holder The ViewHolder for the RecyclerView item
 * @param languageHolder The LanguageFragmentHolder which holds a reference to the parent fragment
 * @param availableLocales List of available locales
 */
class LanguageClickListener(
    private val holder: LanguageViewHolder,
    private val languageHolder: LanguageFragmentHolder?,
    private val availableLocales: List<Locale>
) : View.OnClickListener {
    // This function is called when a language is selected. It saves the selected language and voice
    // to SharedPreferences and updates the UI for the selected language.
    override fun onClick(v: View) {
        // Get the position of the selected language in the list.
        val position = holder.bindingAdapterPosition
        // A local copy lets the null check below narrow the type for the whole block.
        val languageHolder = languageHolder
        // If the position is valid and languageHolder is not null, proceed.
        if (position != RecyclerView.NO_POSITION && languageHolder != null) {
            // Retrieve the corresponding Locale object from the availableLocales list.
            val locale = availableLocales[position]
            // When TtsEngineHolder.ready is false, tts is null, so availabilityStatus is null, passes both checks
            // below, and the locale is applied as available.
            val tts = if (TtsEngineHolder.ready) TtsEngineHolder.engine else null
            // Check if the selected locale is available for TTS.
            val availabilityStatus = tts?.isLanguageAvailable(locale)

            // Retrieve the parent fragment from the languageHolder
            val fragment = languageHolder.fragment
            // Apply the language if it is available; otherwise show an error dialog.
            if (availabilityStatus != -1 && availabilityStatus != -2) {
                // If the settings holder is set, save the selected locale as a string in SharedPreferences
                fragment.slotPreferences?.let {
                    // With no slotPreferences the language is still applied below, only not saved.
                    val slotPreferences = it
                    val selectedLocale = locale
                    // Stored in Locale.toString() form, e.g. Locale("en", "US") gives "en_US".
                    val languageCode = selectedLocale.toString()
                    val sharedPreferences: SharedPreferences = slotPreferences.prefs
                    val editor = sharedPreferences.edit()
                    // The language goes into the slot preferences, while the default voice below
                    // is written through settingsManager.prefs.
                    editor.putString("selected_language", languageCode)
                    // apply() writes in the background; the value is visible to readers of these
                    // prefs immediately.
                    editor.apply()
                }

                // Retrieve the hosting activity of the fragment.
                val parentActivity = fragment.activity as MainActivity
                // When ready is false, setLanguage is skipped, but the activity still takes the
                // new locale.
                val tts2 = if (TtsEngineHolder.ready) TtsEngineHolder.engine else null
                // The activity's locale is updated before loadVoices, and voiceList is read only
                // after that call.
                tts2?.setLanguage(locale)
                parentActivity.selectedLocale = locale
                parentActivity.refreshVoiceDisplay()
                // voiceList is read after this call, and an empty list leaves selectedVoice and
                // the saved selected_voice as they were.
                parentActivity.loadVoices()

                // If there are available voices for the selected language, set the first voice as the active voice.
                if (parentActivity.voiceList.isNotEmpty()) {
                    // The first loaded voice becomes the default for the new language, saved as
                    // "selected_voice" and set on the engine.
                    val defaultVoice = parentActivity.voiceList[0]
                    val settingsManager = parentActivity.settingsManager
                    // This is the same selected_voice key that VoiceClickListener writes, so both
                    // paths store the chosen voice's name in one place.
                    val name = parentActivity.voiceList[0].name
                    val editor = settingsManager.prefs.edit()
                    editor.putString("selected_voice", name)
                    editor.apply()
                    // defaultVoice is never null here, so setVoice is skipped only when the engine
                    // is not ready.
                    defaultVoice.let {
                        val tts3 = if (TtsEngineHolder.ready) TtsEngineHolder.engine else null
                        tts3?.setVoice(it)
                    }
                    // selectedVoice is set even when setVoice was skipped for an engine that was
                    // not ready.
                    parentActivity.selectedVoice = defaultVoice
                    // Called a second time so the display shows the newly chosen default voice,
                    // not only the new locale.
                    parentActivity.refreshVoiceDisplay()
                }

                // Notify the RecyclerView adapter that the data has changed.
                val binding1 = fragment.binding!!
                // Requires the fragment's view binding; a null binding throws here.
                binding1.listView.adapter?.notifyDataSetChanged()

                // Popping the back stack runs only after a successful apply, never after the error
                // dialog.
                NavHostFragment.findNavController(fragment).popBackStack()
            } else {
                // Rejected locale: nothing is saved or applied, and the dialog has no callbacks.
                val context = fragment.requireContext()
                // These strings come from the fragment's resources, which, like requireContext
                // above, need the fragment to be attached.
                val title = fragment.getString(R.string.error)
                val message = fragment.getString(R.string.selected_voice_not_found)
                ConfirmDialog.show(context, title, message, null, null)
            }
        }
    }
}

/**
 * OnClickListener for choosing a voice from the voice popup.
 *
 * @param listener The listener that holds the voice popup
 * @param voices List of available voices
 * @param holder The ViewHolder for the RecyclerView item
 */
class VoiceClickListener(
    private val listener: VoicePopupHolder?,
    private val voices: List<Voice>,
    private val holder: VoiceViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Without a listener the click is ignored and the popup stays open.
        val listener = listener ?: return
        // The tapped row's bindingAdapterPosition indexes voices, so voices must be the list the
        // adapter shows.
        val voice = voices[holder.bindingAdapterPosition]
        val popup = listener.popup
        // The popup's context decides whether the choice is applied, and any other host only
        // closes the popup.
        val context = popup.context
        // Save and apply the selected voice when the popup belongs to the main screen.
        if (context is MainActivity) {
            // Mode 0 is Context.MODE_PRIVATE; the prefs file is named by the app_name string.
            val sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), 0)
            // This is the app_name file that RewardedAdLoadCallback also uses for the coin count.
            val editor = sharedPreferences.edit()
            editor.putString("selected_voice", voice.name)
            editor.apply()
            // With the engine not ready, the voice is still saved and shown, and only setVoice is
            // skipped.
            val tts = if (TtsEngineHolder.ready) TtsEngineHolder.engine else null
            tts?.setVoice(voice)
            context.selectedVoice = voice
            // It runs after selectedVoice is set, so the display shows the new voice.
            context.refreshVoiceDisplay()
        }
        // Dismissed on every handled click, whether or not the choice was saved; popupWindow must
        // be set.
        popup.popupWindow!!.dismiss()
    }
}
