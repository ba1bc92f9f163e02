/*
 * Handles taps on the main screen's action buttons, and the index fixed at construction chooses
 * the action. Most branches only start an activity or navigate. Branch 2 gates audio saving behind
 * the subscription, the coin count and, below API 29, the storage permission. Branch 3 inflates
 * and binds the audio settings panel, wires its listeners only when the engine is ready, and wraps
 * it in a dialog. The default branch shows the activity's voices in a list dialog. Branch 3 and
 * the default branch do nothing when the fragment has no context.
 */
package app.tts.handlers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.GridLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.sellefen.tts.R
import com.sellefen.tts.views.activites.MainActivity
import com.sellefen.tts.views.activites.SpeechToTextActivity
import com.sellefen.tts.views.activites.TtsVoiceInstructionsActivity
import com.sellefen.tts.views.fragments.MainFragment
import app.tts.TtsEngineHolder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import app.connectivity.SlotPreferences
import app.recordings.VoiceListAdapter
import app.speech.ui.SeekBarChangeListener
import app.speech.ui.SlotClickListener
import app.speech.ui.SpeechTestClickListener
import app.speech.ui.VoicePopupHolder

import app.tts.databinding.AudioSettingsBinding
import app.tts.ui.AudioSettingsController
import app.billing.BillingManager
import app.tts.ui.VoicePopup
import app.tts.util.PopupDialogs

/**
 * One listener class serves several buttons, and the index picks the action. Every branch stops
 * playback before it leaves the screen or opens a dialog.
 */
class MainActionClickListener(
    val fragment: MainFragment,
    val index: Int
) : View.OnClickListener {
    /**
     * The tapped view is never read, so a null view works; only the index decides what happens.
     */
    override fun onClick(v: View?) {
        // 0 opens the privacy page, 1 voice instructions, 2 save audio, 3 audio settings, 4 speech
        // to text, 5 the language screen, and any other value the voice list.
        when (this.index) {
            0 -> {
                fragment.stopPlayback()
                // Opens the page with a plain view intent and leaves the choice of app to the
                // system.
                fragment.startActivity(
                    Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy"))
                )
            }
            1 -> {
                fragment.stopPlayback()
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch needs an attached fragment.
                fragment.requireActivity().startActivity(
                    Intent(fragment.getContext(), TtsVoiceInstructionsActivity::class.java)
                )
            }
            // Each tap has one of three outcomes: a toast for empty text, the paywall dialog, or a
            // save. Below API 29 without the storage grant, a permission request takes the place
            // of the save.
            2 -> {
                fragment.stopPlayback()
                // The text may be null or empty, and both cases only show the toast.
                val text = fragment.viewModel.text.value as CharSequence?
                if (text.isNullOrEmpty()) {
                    Toast.makeText(fragment.getContext(), "Please enter text to save as audio", Toast.LENGTH_SHORT).show()
                } else {
                    // processor is read fresh on every tap, so a processor that exists by the next
                    // tap applies to it.
                    val processor = BillingManager.processor
                    // Worked case: a processor exists, the monthly subscription is not held and
                    // getCoin returns 0, so the paywall opens and nothing is saved. If getCoin
                    // returns 3, or the subscription is held, the tap goes to the save path
                    // instead.
                    val coinManager = fragment.coinManager
                    // The paywall dialog appears only when the billing processor exists, the
                    // subscription is not held and there are no coins. A missing coin manager
                    // counts as no coins. A null processor skips the paywall and saves.
                    if (processor != null && !processor.isSubscribed("tts_monthly_subscription_new") &&
                        ((coinManager == null) || (coinManager.getCoin() <= 0))
                    ) {
                        // A detached fragment has no context, so the paywall is skipped and
                        // nothing is saved on this tap.
                        val context = fragment.getContext()
                        if (context != null) {
                            val dialog = Dialog(context)
                            // requestWindowFeature must come before setContentView, or the dialog
                            // throws AndroidRuntimeException.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            // Cancelable, so the back button closes the paywall without saving.
                            dialog.setCancelable(true)
                            dialog.setContentView(R.layout.custom_watch_add_dialog)
                            // getWindow can return null, and in that case the default window
                            // background stays.
                            val window = dialog.getWindow()
                            if (window != null) {
                                // A transparent window background lets the layout's own shape
                                // show.
                                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            // findViewById returns null when the layout lacks the view, and that
                            // choice then gets no listener instead of crashing.
                            val subscriptionButton = dialog.findViewById<TextView?>(R.id.tv_subscription)
                            // Index 0 handles the subscription choice and index 1 the watch-ad
                            // choice.
                            if (subscriptionButton != null) subscriptionButton.setOnClickListener(DialogClickListener(dialog, fragment, 0))
                            val watchAdButton = dialog.findViewById<TextView?>(R.id.tv_watch_ad)
                            if (watchAdButton != null) watchAdButton.setOnClickListener(DialogClickListener(dialog, fragment, 1))
                            // The dialog is shown only after both listeners are set, so neither
                            // button is live without its action.
                            dialog.show()
                        }
                    } else {
                        // From API 29 on, saving here needs no WRITE_EXTERNAL_STORAGE grant.
                        if (Build.VERSION.SDK_INT >= 29) {
                            // Reads the view model's text again; the check above found it
                            // non-empty.
                            fragment.startSaveAudio(fragment.viewModel.text.value as String)
                        } else if (ContextCompat.checkSelfPermission(
                                fragment.requireActivity(),
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            ) != 0
                        ) {
                            // A result other than 0 (PERMISSION_GRANTED) requests the permission
                            // instead of saving, so this tap does not start a save.
                            fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                        } else {
                            // Reached below API 29 only when the permission is already granted, so
                            // the save starts on this same tap.
                            fragment.startSaveAudio(fragment.viewModel.text.value as String)
                        }
                    }
                }
            }
            3 -> {
                fragment.stopPlayback()
                // A detached fragment returns null here, and the whole settings panel is then
                // skipped.
                val ctx = fragment.getContext()
                if (ctx != null) {
                    val viewModel = fragment.viewModel
                    // The controller's context and view model are set before any view work,
                    // because SlotPreferences and the dialog below are built from
                    // controller.context.
                    val controller = AudioSettingsController()
                    controller.context = ctx
                    controller.viewModel = viewModel
                    // The context must be an Activity, or this cast throws.
                    val settingsView = (ctx as Activity).layoutInflater
                        .inflate(R.layout.audio_setting_layout, null, false)

                    // Looks up a required child view and fails with its resource name when it is missing
                    fun requireChild(id: Int): View = ViewBindings.findChildViewById(settingsView, id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + settingsView.resources.getResourceName(id)
                        )

                    // Each cast throws ClassCastException if the layout uses another view type
                    // under the same ID.
                    val flDone = requireChild(R.id.fl_done) as ExtendedFloatingActionButton
                    val flSettingsPlay = requireChild(R.id.fl_settings_play) as ExtendedFloatingActionButton
                    val flSettingsReset = requireChild(R.id.fl_settings_reset) as ExtendedFloatingActionButton
                    // Views that are not kept are still looked up, so a layout lacking them fails
                    // here with its resource name.
                    requireChild(R.id.gridLayout2) as GridLayout
                    val sbPitch = requireChild(R.id.sb_pitch) as SeekBar
                    val sbSpeechRate = requireChild(R.id.sb_speech_rate) as SeekBar
                    val slot1 = requireChild(R.id.slot_1) as TextView
                    val slot2 = requireChild(R.id.slot_2) as TextView
                    val slot3 = requireChild(R.id.slot_3) as TextView
                    val slot4 = requireChild(R.id.slot_4) as TextView
                    val slot5 = requireChild(R.id.slot_5) as TextView
                    val slot6 = requireChild(R.id.slot_6) as TextView
                    val slot7 = requireChild(R.id.slot_7) as TextView
                    val slot8 = requireChild(R.id.slot_8) as TextView
                    requireChild(R.id.tv_auto_save) as TextView
                    requireChild(R.id.tv_pitch_label) as TextView
                    // tv_pitch_value and tv_speech_value reach updatePitch and updateSpeechRate
                    // through the binding.
                    val tvPitchValue = requireChild(R.id.tv_pitch_value) as TextView
                    requireChild(R.id.tv_speech_label) as TextView
                    val tvSpeechValue = requireChild(R.id.tv_speech_value) as TextView
                    // The binding needs the root to be a ConstraintLayout.
                    val layout = settingsView as ConstraintLayout
                    // Only the views that the controller and listeners use go into the binding, in
                    // the constructor's parameter order.
                    val binding = AudioSettingsBinding(
                        layout, flDone, flSettingsPlay, flSettingsReset, sbPitch, sbSpeechRate,
                        slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8,
                        tvPitchValue, tvSpeechValue
                    )
                    // Built on controller.context, which is the same ctx assigned above.
                    val slotPreferences = SlotPreferences(controller.context as Context)
                    // Slot 1 is selected first, so the panel has a selection even when the wiring
                    // below is skipped.
                    controller.selectSlot(slotPreferences, "Slot 1", binding, slot1)
                    // Handlers and the stored-slot restore are set only once the engine holder is
                    // initialized. Otherwise the dialog opens on slot 1 with no handlers.
                    if ((if (TtsEngineHolder.ready) TtsEngineHolder.engine else null) != null) {
                        // Index 0 ties the speech rate bar, and index 1 the pitch bar, to the
                        // listener class they share.
                        binding.sbSpeechRate.setOnSeekBarChangeListener(SeekBarChangeListener(0, controller, binding, slotPreferences))
                        binding.sbPitch.setOnSeekBarChangeListener(SeekBarChangeListener(1, controller, binding, slotPreferences))
                        // The reset button's SlotClickListener is built without a slot number,
                        // unlike the eight slot listeners below.
                        binding.flSettingsReset.setOnClickListener(SlotClickListener(controller, binding, slotPreferences))
                        // Play uses index 0 and done uses index 1 of SpeechTestClickListener.
                        binding.flSettingsPlay.setOnClickListener(SpeechTestClickListener(controller, 0))
                        binding.flDone.setOnClickListener(SpeechTestClickListener(controller, 1))
                        // Each slot listener gets the number matching its view, 1 for slot1
                        // through 8 for slot8.
                        binding.slot1.setOnClickListener(SlotClickListener(1, controller, binding, slotPreferences))
                        binding.slot2.setOnClickListener(SlotClickListener(2, controller, binding, slotPreferences))
                        binding.slot3.setOnClickListener(SlotClickListener(3, controller, binding, slotPreferences))
                        binding.slot4.setOnClickListener(SlotClickListener(4, controller, binding, slotPreferences))
                        binding.slot5.setOnClickListener(SlotClickListener(5, controller, binding, slotPreferences))
                        binding.slot6.setOnClickListener(SlotClickListener(6, controller, binding, slotPreferences))
                        binding.slot7.setOnClickListener(SlotClickListener(7, controller, binding, slotPreferences))
                        binding.slot8.setOnClickListener(SlotClickListener(8, controller, binding, slotPreferences))
                        // Only "Slot 1" to "Slot 8" match. Any other stored value leaves the slot
                        // 1 selection from above.
                        if (slotPreferences.getSelectedSlot() == "Slot 1") {
                            controller.selectSlot(slotPreferences, "Slot 1", binding, binding.slot1)
                        } else if (slotPreferences.getSelectedSlot() == "Slot 2") {
                            controller.selectSlot(slotPreferences, "Slot 2", binding, binding.slot2)
                        } else if (slotPreferences.getSelectedSlot() == "Slot 3") {
                            // Example: a stored "Slot 3" fails the first two tests and selects
                            // slot3 here, replacing the slot 1 selection made before the check.
                            controller.selectSlot(slotPreferences, "Slot 3", binding, binding.slot3)
                        } else if (slotPreferences.getSelectedSlot() == "Slot 4") {
                            controller.selectSlot(slotPreferences, "Slot 4", binding, binding.slot4)
                        } else if (slotPreferences.getSelectedSlot() == "Slot 5") {
                            controller.selectSlot(slotPreferences, "Slot 5", binding, binding.slot5)
                        } else if (slotPreferences.getSelectedSlot() == "Slot 6") {
                            controller.selectSlot(slotPreferences, "Slot 6", binding, binding.slot6)
                        } else if (slotPreferences.getSelectedSlot() == "Slot 7") {
                            controller.selectSlot(slotPreferences, "Slot 7", binding, binding.slot7)
                        } else if (slotPreferences.getSelectedSlot() == "Slot 8") {
                            controller.selectSlot(slotPreferences, "Slot 8", binding, binding.slot8)
                        }
                    }
                    // This runs after slot selection, so the labels show whatever progress the
                    // bars hold at this point.
                    controller.updatePitch(binding, binding.sbPitch.progress)
                    controller.updateSpeechRate(binding, binding.sbSpeechRate.progress)
                    // The dialog is built last, after every view and listener is in place.
                    controller.popupWindow = PopupDialogs.createDialog(controller.context as Context, layout)
                }
            }
            4 -> {
                // Opens the speech-to-text screen as a new activity on top of the main one.
                fragment.stopPlayback()
                fragment.startActivity(
                    Intent(fragment.getContext(), SpeechToTextActivity::class.java)
                )
            }
            5 -> {
                fragment.stopPlayback()
                // findNavController throws IllegalStateException when the fragment is not inside a
                // navigation host. Going to the language screen plays right_in, with the main
                // screen leaving by left_out, and going back plays left_in and right_out.
                fragment.findNavController().navigate(
                    R.id.action_MainFragment_to_LanguageFragment,
                    null,
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.right_in)
                        .setExitAnim(R.anim.left_out)
                        .setPopEnterAnim(R.anim.left_in)
                        .setPopExitAnim(R.anim.right_out)
                        .build()
                )
            }
            else -> {
                // Reached by any index other than 0 to 5, such as 6 or -1.
                fragment.stopPlayback()
                // A detached fragment skips the voice list dialog entirely.
                val ctx = fragment.getContext()
                if (ctx != null) {
                    // The popup takes the fragment's context and supplies the context and holder
                    // that the list below is built from.
                    val popup = VoicePopup(ctx)
                    // as? yields null rather than throwing when the context is not a MainActivity.
                    val mainActivity = fragment.getContext() as? MainActivity
                    // A context that is not MainActivity, or has no voice list, gives an empty
                    // list, and the dialog still opens.
                    val list = mainActivity?.voiceList ?: ArrayList()
                    // popup.context must be an Activity for its layoutInflater, or this cast
                    // throws. Inflating with a null parent leaves the root's layout_ attributes
                    // unapplied.
                    val dialogView = (popup.context as Activity).layoutInflater
                        .inflate(R.layout.voice_list_dialog, null, false)

                    // Looks up a required child view and fails with its resource name when it is missing
                    fun requireChild(id: Int): View = ViewBindings.findChildViewById(dialogView, id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + dialogView.resources.getResourceName(id)
                        )

                    val rvVoice = requireChild(R.id.rv_voice) as RecyclerView
                    // textView6 and textView7 are checked for presence only.
                    requireChild(R.id.textView6) as TextView
                    requireChild(R.id.textView7) as TextView
                    // The dialog layout's root must be a ConstraintLayout, or this cast throws.
                    val layout = dialogView as ConstraintLayout
                    // The adapter receives the activity's own list rather than a copy, so rows
                    // show that list as it is when they bind. popup.holder must be a
                    // VoicePopupHolder.
                    val adapter = VoiceListAdapter(
                        popup.context as Context,
                        list,
                        popup.holder as VoicePopupHolder
                    )
                    // A RecyclerView shows nothing until it has a layout manager.
                    rvVoice.setLayoutManager(LinearLayoutManager(popup.context as Context))
                    // Once the adapter is set, the next layout pass calls
                    // VoiceListAdapter.onBindViewHolder for each visible row.
                    rvVoice.setAdapter(adapter)
                    // The dialog is built after the list is attached, so it opens already
                    // populated.
                    popup.popupWindow = PopupDialogs.createDialog(
                        popup.context as Context,
                        layout
                    )
                }
            }
        }
    }
}
