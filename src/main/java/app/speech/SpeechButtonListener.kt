package app.speech

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import com.sellefen.tts.R
import com.sellefen.tts.TtsApplication
import com.sellefen.tts.views.activites.SpeechToTextActivity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import dialogs.ConfirmDialog

/** Click handler shared by the speech screen's buttons; [action] selects the action. */
class SpeechButtonListener(
    val activity: SpeechToTextActivity,
    val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            // Nothing starts if speechRecognizer is null.
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // The language button's tag holds the selected language code
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                (activity.binding?.languageButton as ExtendedFloatingActionButton?)?.tag?.toString()
                    ?: "en-US"
            )
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak something...")
            activity.speechRecognizer?.startListening(intent)
        } else if (action == 1) {
            // Empty or missing text returns early and keeps the activity open; otherwise the text
            // is stored in the application's dictatedText before finishing.
            val input = (activity.binding?.inputText as EditText?)?.text?.toString()
                ?.takeIf { it.isNotEmpty() } ?: return
            (activity.application as TtsApplication).dictatedText = input
            activity.finish()
        } else if (action == 2) {
            // Confirming runs a new listener with action 6, which matches no branch, so it falls
            // through to the final else and clears the input.
            ConfirmDialog.show(
                activity,
                activity.getString(R.string.clear_text),
                activity.getString(R.string.clear_text_warning),
                SpeechButtonListener(activity, 6),
                null
            )
        } else if (action == 3) {
            // With no language names loaded, tapping does nothing.
            if (activity.languageDisplayNames.isNotEmpty()) AlertDialog.Builder(activity).apply {
                setTitle("Select Any Language")
                setItems(activity.languageDisplayNames.toTypedArray(), SpeechLanguageDialogListener(activity))
                show()
            }
        } else if (action == 4) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else if (action == 5) {
            activity.finish()
        } else (activity.binding!!.inputText as EditText).text.clear()
    }
}
