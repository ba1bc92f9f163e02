/*
 * Builds the app's main text-to-speech screen: it binds the layout by hand, connects its buttons
 * to handler objects, speaks through a shared TextToSpeech engine and saves text as audio in the
 * background through WorkManager. A save runs in a fixed order. startSaveAudio writes the text to
 * a temporary file and enqueues AudioSaveWorker with that file's path. observeSaveWork then
 * follows the job, and onResume checks its state again when the screen comes back.
 * showSaveCompleted updates the host MainActivity's controls and, for users without a
 * subscription, deducts a coin. A clipboard listener keeps the paste button's look current.
 * onDestroyView cancels the job, releases the visualizer, deletes the temporary file and clears
 * the binding.
 */
package com.sellefen.tts.views.fragments

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import at.grabner.circleprogress.CircleProgressView
import com.sellefen.chibde.visualizer.LineBarVisualizer
import com.sellefen.tts.R
import com.sellefen.tts.views.activites.MainActivity
import com.sellefen.tts.workers.AudioSaveWorker
import app.tts.TtsEngineHolder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import app.runner.SwitchRunnable
import bindings.FragmentMainBinding
import app.recordings.RecordingClickListener
import app.connectivity.ClickHandler
import app.ads.InterstitialAdManager
import app.connectivity.SlotPreferences
import app.connectivity.SpeechChunker
import model.MainViewModel
import callbacks.ActivityResultHandler
import app.tts.handlers.ClipboardChangeListener
import app.tts.handlers.InputTextWatcher
import app.tts.handlers.MainActionClickListener
import app.tts.handlers.MainClickListener
import app.tts.handlers.MainStateUpdater
import app.tts.handlers.MainTaskRunnable
import androidx.viewbinding.ViewBindings
import app.billing.BillingManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.UUID

class MainFragment : Fragment() {

    /**
     * Its textLiveData is observed in onViewCreated for as long as the view exists.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires;
     * registering it later, such as in a click handler, would throw.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(4, this))
    /**
     * Set only in onCreateView and cleared at the end of onDestroyView, so every binding!! below
     * assumes the view is still alive.
     */
    @JvmField
    var binding: FragmentMainBinding? = null

    /**
     * Written only when the first clip item yields non-empty text; otherwise it keeps whatever
     * value it held before.
     */
    @JvmField
    var clipboardText: CharSequence? = null
    @JvmField
    var audioHelper: SpeechChunker? = null
    /**
     * Stays null if there was no context or the constructor threw; in that case showSaveCompleted
     * deducts no coin.
     */
    @JvmField
    var coinManager: SlotPreferences? = null
    @JvmField
    var interstitialAds: InterstitialAdManager? = null
    /**
     * Path of the text file handed to the worker. It is an empty string when writing failed, and
     * onDestroyView deletes the file. Each new save overwrites it, so only the latest file gets
     * deleted.
     */
    var tempFilePath: String? = null

    // Id of the pending audio save work
    @JvmField
    var saveWorkId: UUID? = null
    /**
     * Reset by each new save and set by onResume once a succeeded job has been handled, so the
     * completion UI and the coin deduction happen only once per job.
     */
    @JvmField
    var saveCompleted = false

    // Clipboard listener for auto-updating paste button
    var clipboardListener: ClipboardChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val context = context
            if (context != null) {
                // Any exception is only printed, leaving coinManager null instead of failing
                // creation.
                coinManager = SlotPreferences(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        // Binds the layout's views; the id of the first missing one is reported
        var id = R.id.barVisuailizer
        // Any lookup that returns null leaves the labelled block through return@bind while id
        // still holds that view's id. Only a full pass reaches return root.
        run bind@{
            val visualizer = ViewBindings.findChildViewById<LineBarVisualizer>(view, id) ?: return@bind
            id = R.id.cv_audio_visualizer
            // Looked up only to require that it exists; the binding does not keep it.
            ViewBindings.findChildViewById<CardView>(view, id) ?: return@bind
            id = R.id.cv_main_text
            ViewBindings.findChildViewById<CardView>(view, id) ?: return@bind
            id = R.id.et_input
            val etInput = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.fl_audio_settings
            val flAudioSettings =
                ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@bind
            id = R.id.fl_clear_text
            val flClearText =
                ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@bind
            id = R.id.fl_language
            val flLanguage =
                ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@bind
            id = R.id.fl_paste_text
            val flPasteText =
                ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@bind
            id = R.id.fl_play
            val flPlay =
                ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@bind
            id = R.id.fl_Save
            val flSave =
                ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@bind
            id = R.id.fl_speech_to_text
            val flSpeechToText =
                ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@bind
            id = R.id.fl_voice
            val flVoice =
                ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@bind
            id = R.id.ll_bottom_button_container
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_middle_button_container
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.ll_top_button_container
            val llTopButtonContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.privacy_policy_container
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.tv_privacy_policy
            val tvPrivacyPolicy = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_voice_error
            val tvVoiceError = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            // The layout's root must be a ConstraintLayout; any other root type makes this cast
            // throw.
            val root = view as ConstraintLayout
            // The arguments are positional, so their order must match the FragmentMainBinding
            // constructor exactly.
            binding = FragmentMainBinding(
                root, visualizer, etInput, flAudioSettings, flClearText,
                flLanguage, flPasteText, flPlay, flSave,
                flSpeechToText, flVoice, llTopButtonContainer, tvPrivacyPolicy, tvVoiceError
            )
            return root
        }
        // For example, if et_input is missing, the loop stops with id set to R.id.et_input, and
        // the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns early if the fragment is detached; otherwise it wires listeners, starts observers
     * and schedules the startup tasks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isAdded) return
        try {
            binding?.apply {
                // Each button gets its own listener instance. The same listener class serves
                // several buttons, told apart by the int argument passed with the fragment.
                flPlay.setOnClickListener(MainClickListener(this, this@MainFragment))
                flSave.setOnClickListener(MainActionClickListener(this@MainFragment, 2))
                flClearText.setOnClickListener(MainClickListener(this@MainFragment, this, 1))
                flPasteText.setOnClickListener(MainClickListener(this@MainFragment, this, 2))
                flAudioSettings.setOnClickListener(MainActionClickListener(this@MainFragment, 3))
                // Buttons on the host activity are wired from here; if the host is not
                // MainActivity or its binding is null, they stay unwired.
                val mainActivity = activity as? MainActivity
                if (mainActivity != null) {
                    val activityBinding = mainActivity.binding
                    activityBinding?.apply {
                        (flSkip as TextView).setOnClickListener(ClickHandler(1, this))
                    }
                }
                flSpeechToText.setOnClickListener(MainActionClickListener(this@MainFragment, 4))
                val mainActivity2 = activity as? MainActivity
                if (mainActivity2 != null) {
                    val activityBinding = mainActivity2.binding
                    activityBinding?.apply {
                        (flAction as ExtendedFloatingActionButton).setOnClickListener(
                            RecordingClickListener(this, 3, this@MainFragment)
                        )
                    }
                }
                // The label comes from the companion's static string, which all instances share
                // and which stays empty until something assigns it.
                flLanguage.text = languageButtonText
                flLanguage.setOnClickListener(MainActionClickListener(this@MainFragment, 5))
                flVoice.text = voiceButtonText
                flVoice.setOnClickListener(MainActionClickListener(this@MainFragment, 6))

                tvPrivacyPolicy.setOnClickListener(MainActionClickListener(this@MainFragment, 0))
                tvVoiceError.setOnClickListener(MainActionClickListener(this@MainFragment, 1))
            }
            // The handlers are not kept, so posted tasks are not removed in onDestroyView; each
            // one holds a reference to this fragment until it runs.
            Handler(Looper.getMainLooper()).postDelayed(
                MainTaskRunnable(
                    this@MainFragment,
                    3
                ), 600
            )
            // The same listener object is removed in onPause and onDestroyView and re-added in
            // onResume.
            val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val listener = ClipboardChangeListener(this@MainFragment)
            clipboardListener = listener
            clipboardManager.addPrimaryClipChangedListener(listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Bound to viewLifecycleOwner, so the observer is dropped automatically when the view is
        // destroyed.
        viewModel.textLiveData.observe(
            viewLifecycleOwner,
            MainStateUpdater(
                this@MainFragment,
                1
            )
        )
        // Outside the try block, so a null binding makes this throw instead of being swallowed.
        binding!!.inputText.addTextChangedListener(
            InputTextWatcher(
                this@MainFragment
            )
        )
        // Of the three tasks, the plain post (code 2) runs first, then code 3 after 600 ms, then
        // code 1 after 1000 ms.
        Handler(Looper.getMainLooper()).postDelayed(MainTaskRunnable(this, 1), 1000)
        Handler(Looper.getMainLooper()).post(MainTaskRunnable(this, 2))
    }

    /**
     * Shows the paste button at 1.0 alpha when the clipboard's first item has text and dims it to
     * 0.45 otherwise. The button stays enabled in both cases. onResume calls this, and it also
     * stores the text in clipboardText.
     */
    fun updatePasteButton() {
        if (!isAdded) return
        try {
            binding?.let { fragmentBinding ->
                val pasteButton = fragmentBinding.flPasteText
                // A check that gets this far re-enables the button an earlier failure disabled
                pasteButton.isEnabled = true
                val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (!clipboardManager.hasPrimaryClip()) {
                    pasteButton.alpha = 0.45f
                    return
                }
                val clipData = clipboardManager.primaryClip
                if (clipData == null || clipData.itemCount == 0) {
                    pasteButton.alpha = 0.45f
                    return
                }
                val clipItem = clipData.getItemAt(0)
                // coerceToText also turns items that hold a URI or an intent into text, so those
                // items can light up the button too.
                val text = clipItem?.coerceToText(requireContext())
                if (text.isNullOrEmpty()) {
                    pasteButton.alpha = 0.45f
                } else {
                    clipboardText = text
                    pasteButton.alpha = 1.0f
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // After an exception, the button is disabled but drawn at full alpha.
            binding?.flPasteText?.alpha = 1.0f
            binding?.flPasteText?.isEnabled = false
        }
    }

    /**
     * Returns early without a view because viewLifecycleOwner throws when no view exists. Updates
     * go to a MainStateUpdater with code 0 only while the view lives.
     */
    fun observeSaveWork(workId: UUID) {
        if (!isAdded || view == null) return
        try {
            WorkManager.getInstance(requireContext().applicationContext).getWorkInfoByIdLiveData(workId)
                .removeObservers(viewLifecycleOwner)
            WorkManager.getInstance(requireContext().applicationContext).getWorkInfoByIdLiveData(workId)
                .observe(viewLifecycleOwner, MainStateUpdater(this@MainFragment, 0))
        } catch (e: Exception) {
            e.printStackTrace()
            // Failing to attach the observer is reported to the user as a failed save.
            showSaveError()
        }
    }

    /**
     * Marks the save as finished in the host's UI, sets its progress circle to 99, and charges one
     * coin when the subscription check allows it.
     */
    fun showSaveCompleted() {
        if (binding != null) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                val activityBinding = mainActivity.binding
                activityBinding?.apply {
                    (flSkip as TextView).visibility = View.VISIBLE
                    (tvMsg as TextView).text = "Save completed"
                    val openButton = flAction as ExtendedFloatingActionButton
                    openButton.text = "Open"
                    val fragmentContext = context
                    if (fragmentContext != null) {
                        openButton.icon = ContextCompat.getDrawable(fragmentContext, R.drawable.ic_open)
                    }
                }
            }
        }
        val mainActivity2 = activity as? MainActivity
        if (mainActivity2 != null) {
            val activityBinding = mainActivity2.binding
            activityBinding?.apply {
                (circleView as CircleProgressView?)?.setValue(99.0f)
            }
        }
        val billing = BillingManager.processor
        // Only users without the monthly subscription are charged. If the processor is not set
        // yet, nothing is deducted.
        if (billing != null && !billing.isSubscribed("tts_monthly_subscription_new")) {
            // Example: coin 3 becomes 2. With coin at 0, -1 is written first, and if getCoin then
            // reports a negative value, 0 is written over it.
            val settings = coinManager
            if (settings != null) {
                val editor = settings.prefs.edit()
                editor.putInt("coin", settings.getCoin() - 1)
                editor.apply()
                if (settings.getCoin() < 0) {
                    editor.putInt("coin", 0)
                    editor.apply()
                }
            }
            // Update coin display if visible
            val hostActivity = context as MainActivity
            val coinText = hostActivity.binding?.tvCoin as TextView?
            if (coinText != null) {
                coinText.text = hostActivity.settingsManager.getCoin().toString()
            }
        }
    }

    /**
     * Hides the host's save progress overlay and shows a long toast. requireContext throws if the
     * fragment is already detached.
     */
    fun showSaveError() {
        (activity as? MainActivity)?.binding?.apply {
            (audioSaveProgressBar as ConstraintLayout).visibility = View.GONE
        }
        Toast.makeText(
            requireContext(),
            "Something went wrong. Unable to save audio",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * UI changes must happen on the main thread, so a call from any other thread posts a
     * MainTaskRunnable with code 4 and returns without changing anything.
     */
    fun showPlayingState() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post(MainTaskRunnable(this@MainFragment, 4))
            return
        }
        binding!!.flPlay.text = getString(R.string.pause)
        binding!!.flPlay.icon =
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_baseline_pause_circle_filled_24
            )
    }

    // Same as showPlayingState, for the tasks posted back to the main looper
    fun refreshState() = showPlayingState()


    /**
     * Lets handler objects check that the fragment is still attached before touching it.
     */
    fun isReady(): Boolean = isAdded

    /**
     * Stops speech and shows the Play label and icon again. The same re-posting rule as
     * showPlayingState applies, here with code 0.
     */
    fun stopPlayback() {
        try {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler(Looper.getMainLooper()).post(MainTaskRunnable(this@MainFragment, 0))
                return
            }
            // The shared engine is stopped only when the holder reports it ready; otherwise only
            // the UI is reset.
            val engine: TextToSpeech? = if (TtsEngineHolder.ready) TtsEngineHolder.engine else null
            engine?.stop()
            binding!!.flPlay.text = getString(R.string.play)
            binding!!.flPlay.icon =
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_play_circle_filled_24
                )
            // Passes the waveform its own current data so it redraws.
            binding!!.waveform.setRawAudioBytes(binding!!.waveform.data)
        } catch (e: Exception) {
            // The views may already be gone; there is nothing left to reset
        }
    }

    /**
     * Stops playback, shows the host's progress overlay and writes the text as UTF-8 to a
     * timestamped file under the app's external "temp" folder. It then enqueues AudioSaveWorker
     * with that file's path and follows the job.
     */
    fun startSaveAudio(text: String?) {
        if (!isAdded) return
        stopPlayback()
        saveCompleted = false
        binding?.apply {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                val activityBinding = mainActivity.binding
                activityBinding?.apply {
                    val progressContainer = audioSaveProgressBar as ConstraintLayout
                    progressContainer.visibility = View.VISIBLE
                    // Stays empty unless the file was written, and the check below treats empty as
                    // failure.
                    var savedFilePath = ""
                    val textToSave = text
                    if (isAdded && context != null) {
                        val fileName = "temp_text_" + System.currentTimeMillis() + ".txt"
                        try {
                            val tempDir = requireContext().applicationContext.getExternalFilesDir(
                                "temp"
                            )
                            // Creates the folder when it is missing; a null folder, such as when
                            // external storage is unavailable, leaves the path empty.
                            if (tempDir != null && (tempDir.exists() || tempDir.mkdirs())) {
                                val tempFile = File(tempDir, fileName)
                                // use closes the stream even if the write throws.
                                FileOutputStream(tempFile).use { fos ->
                                    fos.write(
                                        textToSave?.toByteArray(
                                            Charsets.UTF_8
                                        )
                                    )
                                }
                                savedFilePath = tempFile.absolutePath
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    tempFilePath = savedFilePath
                    if (savedFilePath.isEmpty()) {
                        progressContainer.visibility = View.GONE
                        Toast.makeText(
                            context,
                            "Failed to prepare text for saving",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Because apply is inline, this return leaves startSaveAudio completely,
                        // so no work is enqueued.
                        return
                    }
                }
            }
            // The worker receives only the file path under this key; the text itself travels
            // through the file.
            val inputData = Data.Builder().putString(
                "extra_file_path", tempFilePath
            ).build()
            val saveWorkRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<AudioSaveWorker>().setInputData(
                    inputData
                ).build()
            // Kept so that onResume can check the job's state and onDestroyView can cancel it.
            saveWorkId = saveWorkRequest.id
            try {
                WorkManager.getInstance(requireContext().applicationContext)
                    .enqueue(Collections.singletonList(saveWorkRequest))
                observeSaveWork(saveWorkRequest.id)
            } catch (e: Exception) {
                e.printStackTrace()
                // If enqueueing or observing fails, the overlay is hidden and the error toast is
                // shown.
                showSaveError()
            }
        }
    }

    /**
     * Undoes what onViewCreated and startSaveAudio set up. binding is cleared last because the
     * visualizer cleanup before it still reads the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardListener?.let { clipboardManager.removePrimaryClipChangedListener(it) }
            clipboardListener = null
            if (saveWorkId != null) {
                // Leaving the screen cancels an unfinished save.
                WorkManager.getInstance(requireContext().applicationContext).cancelWorkById(
                    saveWorkId!!
                )
            }
            if (saveWorkId != null) {
                WorkManager.getInstance(requireContext().applicationContext).getWorkInfoByIdLiveData(
                    saveWorkId!!
                ).removeObservers(viewLifecycleOwner)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding?.let { safeBinding ->
            safeBinding.waveform?.let { barVisualizer ->
                val audioVisualizer = barVisualizer.visualizer
                // Only a visualizer that exists is released; its bytes are then cleared and the
                // view redrawn empty.
                if (audioVisualizer != null) {
                    audioVisualizer.release()
                    barVisualizer.audioBytes = null
                    barVisualizer.invalidate()
                }
            }
        }
        val path = tempFilePath
        if (path != null) {
            try {
                val file = File(path)
                // The result of delete is ignored, so a file that cannot be deleted is left in
                // place without any notice.
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding = null
    }

    /**
     * Stops speech whenever the screen leaves the foreground and removes the clipboard listener;
     * onResume adds it back.
     */
    override fun onPause() {
        super.onPause()
        stopPlayback()
        if (!isAdded) return
        try {
            val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardListener?.let { clipboardManager.removePrimaryClipChangedListener(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isAdded) return
        try {
            // Refreshes the paste button here because clipboard changes made while the screen was
            // paused were not delivered.
            updatePasteButton() // Initial check

            val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // onViewCreated has already registered it once, and the manager keeps duplicates
            clipboardListener?.let { clipboardManager.removePrimaryClipChangedListener(it) }
            // Removing the listener first keeps only one registration at a time, whether or not
            // onPause already removed it.
            clipboardListener?.let { clipboardManager.addPrimaryClipChangedListener(it) }
            // Posted through the input view so the task runs on the main thread once that view is
            // attached.
            binding?.let { safeBinding ->
                safeBinding.inputText.post(
                    SwitchRunnable(
                        this,
                        17, safeBinding
                    )
                )
            }

            // Check the state of the pending save work
            if (saveWorkId != null) {
                val wm = WorkManager.getInstance(requireContext().applicationContext)
                // get() blocks the main thread until WorkManager returns this job's info.
                var info = wm.getWorkInfoById(saveWorkId!!).get()
                if (info != null) {
                    when (info.state) {
                        // A running job gets an observer attached again; ENQUEUED, BLOCKED and
                        // CANCELLED jobs are left alone.
                        WorkInfo.State.RUNNING -> observeSaveWork(
                            saveWorkId!!
                        )

                        // Without this flag, every resume after a successful job would repeat the
                        // completion UI and deduct another coin.
                        WorkInfo.State.SUCCEEDED -> if (!saveCompleted) {
                            saveCompleted = true
                            showSaveCompleted()
                        }

                        WorkInfo.State.FAILED -> showSaveError()
                        else -> {}
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Statics are shared by every instance and outlive any single fragment, so a label assigned
     * once applies to later screens too.
     */
    companion object {
        @JvmField
        var languageButtonText: String = ""
        @JvmField
        var voiceButtonText: String = ""

        const val TAG = "MainFragment"
    }
}
