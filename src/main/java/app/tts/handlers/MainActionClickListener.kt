package app.tts.handlers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.View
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
    override fun onClick(v: View?) {
        // 0 opens the privacy page, 1 voice instructions, 2 save audio, 3 audio settings, 4 speech
        // to text, 5 the language screen, and any other value the voice list.
        when (this.index) {
            0 -> {
                fragment.stopPlayback()
                fragment.startActivity(
                    Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy"))
                )
            }
            1 -> {
                fragment.stopPlayback()
                fragment.requireActivity().startActivity(
                    Intent(fragment.getContext(), TtsVoiceInstructionsActivity::class.java)
                )
            }
            2 -> {
                fragment.stopPlayback()
                // The text may be null or empty, and both cases only show the toast.
                val text = fragment.viewModel.text.value as CharSequence?
                if (text.isNullOrEmpty()) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.getContext(), "Please enter text to save as audio", 0).show()
                } else {
                    val config = BillingManager.processor
                    val coinManager = fragment.coinManager
                    // The paywall dialog appears only when the flag config is loaded, the flag is
                    // off and there are no coins. A missing coin manager counts as no coins. A
                    // null config skips the paywall and saves.
                    if (config != null && !config.isSubscribed("tts_monthly_subscription_new") &&
                        ((coinManager == null) || (coinManager.getCoin() <= 0))
                    ) {
                        val context = fragment.getContext()
                        if (context != null) {
                            val dialog = Dialog(context)
                            // 1 is Window.FEATURE_NO_TITLE.
                            dialog.requestWindowFeature(1)
                            dialog.setCancelable(true)
                            dialog.setContentView(R.layout.custom_watch_add_dialog)
                            val win0 = dialog.getWindow()
                            if (win0 != null) {
                                // A transparent window background lets the layout's own shape
                                // show.
                                win0.setBackgroundDrawable(ColorDrawable(0))
                            }
                            val sub = dialog.findViewById<TextView?>(R.id.tv_subscription)
                            // Index 0 handles the subscription choice and index 1 the watch-ad
                            // choice.
                            if (sub != null) sub.setOnClickListener(DialogClickListener(dialog, fragment, 0))
                            val ad = dialog.findViewById<TextView?>(R.id.tv_watch_ad)
                            if (ad != null) ad.setOnClickListener(DialogClickListener(dialog, fragment, 1))
                            dialog.show()
                        }
                    } else {
                        // From API 29 on, saving here needs no WRITE_EXTERNAL_STORAGE grant.
                        if (Build.VERSION.SDK_INT >= 29) {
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
                            fragment.startSaveAudio(fragment.viewModel.text.value as String)
                        }
                    }
                }
            }
            3 -> {
                fragment.stopPlayback()
                val ctx = fragment.getContext()
                if (ctx != null) {
                    val vm = fragment.viewModel
                    val sc = AudioSettingsController()
                    sc.context = ctx
                    sc.viewModel = vm
                    // The context must be an Activity, or this cast throws.
                    val settingsView = (ctx as Activity).layoutInflater
                        .inflate(R.layout.audio_setting_layout, null, false)

                    // Looks up a required child view and fails with its resource name when it is missing
                    fun requireChild(id: Int): View = ViewBindings.findChildViewById(settingsView, id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + settingsView.resources.getResourceName(id)
                        )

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
                    val tvPitchValue = requireChild(R.id.tv_pitch_value) as TextView
                    requireChild(R.id.tv_speech_label) as TextView
                    val tvSpeechValue = requireChild(R.id.tv_speech_value) as TextView
                    // The binding needs the root to be a ConstraintLayout.
                    val layout = settingsView as ConstraintLayout
                    val b = AudioSettingsBinding(
                        layout, flDone, flSettingsPlay, flSettingsReset, sbPitch, sbSpeechRate,
                        slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8,
                        tvPitchValue, tvSpeechValue
                    )
                    val prefStore = SlotPreferences(sc.context as Context)
                    // Slot 1 is selected first, so the panel has a selection even when the wiring
                    // below is skipped.
                    sc.selectSlot(prefStore, "Slot 1", b, slot1)
                    // Handlers and the stored-slot restore are set only once the engine holder is
                    // initialized. Otherwise the dialog opens on slot 1 with no handlers.
                    if ((if (TtsEngineHolder.ready) TtsEngineHolder.engine else null) != null) {
                        b.sbSpeechRate.setOnSeekBarChangeListener(SeekBarChangeListener(0, sc, b, prefStore))
                        b.sbPitch.setOnSeekBarChangeListener(SeekBarChangeListener(1, sc, b, prefStore))
                        b.flSettingsReset.setOnClickListener(SlotClickListener(sc, b, prefStore))
                        b.flSettingsPlay.setOnClickListener(SpeechTestClickListener(sc, 0))
                        b.flDone.setOnClickListener(SpeechTestClickListener(sc, 1))
                        b.slot1.setOnClickListener(SlotClickListener(1, sc, b, prefStore))
                        b.slot2.setOnClickListener(SlotClickListener(2, sc, b, prefStore))
                        b.slot3.setOnClickListener(SlotClickListener(3, sc, b, prefStore))
                        b.slot4.setOnClickListener(SlotClickListener(4, sc, b, prefStore))
                        b.slot5.setOnClickListener(SlotClickListener(5, sc, b, prefStore))
                        b.slot6.setOnClickListener(SlotClickListener(6, sc, b, prefStore))
                        b.slot7.setOnClickListener(SlotClickListener(7, sc, b, prefStore))
                        b.slot8.setOnClickListener(SlotClickListener(8, sc, b, prefStore))
                        // Only "Slot 1" to "Slot 8" match. Any other stored value leaves the slot
                        // 1 selection from above.
                        if (prefStore.getSelectedSlot() == "Slot 1") {
                            sc.selectSlot(prefStore, "Slot 1", b, b.slot1)
                        } else if (prefStore.getSelectedSlot() == "Slot 2") {
                            sc.selectSlot(prefStore, "Slot 2", b, b.slot2)
                        } else if (prefStore.getSelectedSlot() == "Slot 3") {
                            sc.selectSlot(prefStore, "Slot 3", b, b.slot3)
                        } else if (prefStore.getSelectedSlot() == "Slot 4") {
                            sc.selectSlot(prefStore, "Slot 4", b, b.slot4)
                        } else if (prefStore.getSelectedSlot() == "Slot 5") {
                            sc.selectSlot(prefStore, "Slot 5", b, b.slot5)
                        } else if (prefStore.getSelectedSlot() == "Slot 6") {
                            sc.selectSlot(prefStore, "Slot 6", b, b.slot6)
                        } else if (prefStore.getSelectedSlot() == "Slot 7") {
                            sc.selectSlot(prefStore, "Slot 7", b, b.slot7)
                        } else if (prefStore.getSelectedSlot() == "Slot 8") {
                            sc.selectSlot(prefStore, "Slot 8", b, b.slot8)
                        }
                    }
                    // This runs after slot selection, so the labels show whatever progress the
                    // bars hold at this point.
                    sc.updatePitch(b, b.sbPitch.progress)
                    sc.updateSpeechRate(b, b.sbSpeechRate.progress)
                    // The dialog is built last, after every view and listener is in place.
                    sc.popupWindow = PopupDialogs.createDialog(sc.context as Context, layout)
                }
            }
            4 -> {
                fragment.stopPlayback()
                fragment.startActivity(
                    Intent(fragment.getContext(), SpeechToTextActivity::class.java)
                )
            }
            5 -> {
                fragment.stopPlayback()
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
                fragment.stopPlayback()
                val ctx = fragment.getContext()
                if (ctx != null) {
                    val st = VoicePopup(ctx)
                    val act = fragment.getContext() as? MainActivity
                    // A context that is not MainActivity, or has no voice list, gives an empty
                    // list, and the dialog still opens.
                    val list = act?.voiceList ?: ArrayList()
                    val dialogView = (st.context as Activity).layoutInflater
                        .inflate(R.layout.voice_list_dialog, null, false)

                    // Looks up a required child view and fails with its resource name when it is missing
                    fun requireChild(id: Int): View = ViewBindings.findChildViewById(dialogView, id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + dialogView.resources.getResourceName(id)
                        )

                    val rvVoice = requireChild(R.id.rv_voice) as RecyclerView
                    requireChild(R.id.textView6) as TextView
                    requireChild(R.id.textView7) as TextView
                    val layout = dialogView as ConstraintLayout
                    val adapter = VoiceListAdapter(
                        st.context as Context,
                        list,
                        st.holder as VoicePopupHolder
                    )
                    // A RecyclerView shows nothing until it has a layout manager.
                    rvVoice.setLayoutManager(LinearLayoutManager(st.context as Context))
                    rvVoice.setAdapter(adapter)
                    // The dialog is built after the list is attached, so it opens already
                    // populated.
                    st.popupWindow = PopupDialogs.createDialog(
                        st.context as Context,
                        layout
                    )
                }
            }
        }
    }
}
