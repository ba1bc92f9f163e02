/*
 * Lists the files in a folder named after the app under the public Music directory and shows them
 * in a RecyclerView backed by RecordingsAdapter, whose player is stopped and released when the
 * view goes away. onCreateView builds the binding by hand. onViewCreated reads, sorts and attaches
 * the files, then starts ads, delayed focus and the state and event collectors. The launcher
 * registered in onAttach calls removeSelectedItem on RESULT_OK. That removal depends on the
 * companion selectedPosition having been set before the launch, and resets it to -1 afterwards.
 */
package com.sellefen.tts.views.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import files.FileComparator
import com.sellefen.tts.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.fragment.app.Fragment
import app.recordings.RecordingsAdapter
import app.ads.NoOpAdCallback
import java.io.File
import java.util.Collections
import kotlinx.coroutines.launch
import bindings.FragmentFilesBinding
import files.FileItem
import callbacks.FileItemListener
import app.tasks.RunnableDispatcher
import app.tts.handlers.collectFilesEvents
import app.tts.handlers.collectFilesState
import model.FilesViewModel
import app.billing.BillingManager

class FilesFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so delayed callbacks must use safe calls
     * on it.
     */
    @JvmField
    var binding: FragmentFilesBinding? = null
    /**
     * Assigned first thing in onViewCreated; reading it earlier throws.
     */
    lateinit var viewModel: FilesViewModel
    /**
     * Registered in onAttach because activity result registration has to happen before the
     * fragment reaches the created state.
     */
    @JvmField
    var deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    companion object {
        /**
         * Shared by every instance; holds the adapter index to drop once the launcher reports
         * success, with -1 meaning nothing is pending.
         */
        @JvmField
        var selectedPosition: Int = -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // An adapter exists only when the folder had at least one file, so the player cleanup is
        // skipped otherwise.
        binding?.rvFile?.apply {
            if (adapter != null) {
                val player = (adapter as RecordingsAdapter).player
                player.stop()
                player.release()
                // Reset so a later adapter does not treat a row as already playing.
                RecordingsAdapter.playingPosition = -1
            }
        }
        // Cleared last, because the player cleanup above reaches the adapter through the binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[FilesViewModel::class.java]
        // With an app name of "TTS" this resolves to the Music directory plus "/TTS".
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + File.separator + getString(R.string.app_name))
        // listFiles returns null when the folder is missing or not a directory, which leaves the
        // list without an adapter.
        val files = folder.listFiles()
        var fileItems: ArrayList<FileItem>? = null
        if (files != null) {
                    Log.i("File",files.size.toString())
            fileItems = ArrayList()
            for (i in files.indices) fileItems.add(FileItem(files[i].name,files[i].path, files[i]))
            // An empty folder turns fileItems back to null, so both null and empty end up with no
            // adapter and no visibility change.
            if (fileItems.isNotEmpty()) binding!!.rvFile.visibility = View.VISIBLE
            else fileItems = null
        }

        binding!!.rvFile.layoutManager = LinearLayoutManager(requireContext())
        if (fileItems != null) {
            // Sorting is skipped for a single item since there is nothing to order.
            if (fileItems.size > 1) Collections.sort(
                fileItems,
                FileComparator(3)
            )
            binding!!.rvFile.adapter = RecordingsAdapter(
                requireContext(),
                fileItems,
                FileItemListener(this, 4, fileItems))
        }
        (binding!!.rvFile.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        // Ads depend on binding, so this must run after onCreateView has set it.
        loadAds()
        requestListFocus()
        // Runs once on the main thread one second after the view is created.
        Handler(Looper.getMainLooper()).postDelayed(RunnableDispatcher(14, this), 1000)
        // Both collectors run in the fragment's lifecycleScope and are cancelled with it.
        lifecycleScope.launch { collectFilesState(this@FilesFragment) }
        lifecycleScope.launch { collectFilesEvents(this@FilesFragment) }
    }

    private fun loadAds() {
        val adView = binding!!.adView
        val processor = BillingManager.processor
        // Ads load only when the subscription is explicitly not held; a null processor makes the
        // comparison null, so no ad is requested.
        if (processor?.isSubscribed("tts_monthly_subscription_new") == false) {
            val adRequest = AdRequest.Builder().build()
            adView.adListener = NoOpAdCallback()
            adView.loadAd(adRequest)
        }
    }

    /**
     * The safe call covers the view being destroyed before the one-second delay ends.
     */
    private fun requestListFocus() = Handler(Looper.getMainLooper())
        .postDelayed({
            binding?.rvFile?.requestFocus()
        }, 1000)

    fun removeSelectedItem(){
        // Does nothing unless a position was set before the launch.
        if(selectedPosition!=-1){
            val adapter=binding!!.rvFile.adapter as RecordingsAdapter
            (binding!!.rvFile.adapter as RecordingsAdapter).apply {
                 // The backing list shrinks before the notification so the adapter's count already
                 // matches. Removing index 2 from five items leaves four, and the rows after it
                 // shift up.
                 recordings.removeAt(selectedPosition)
                adapter.notifyItemRemoved(selectedPosition)
                // Like onViewCreated, the list is shown only while it has a file.
                if (recordings.isEmpty()) binding!!.rvFile.visibility = View.GONE
            }
            // Reset so a repeated OK result cannot remove a second item.
            selectedPosition=-1
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        deleteRequestLauncher = registerForActivityResult(StartIntentSenderForResult()) {
            // A cancelled or failed request leaves the list and selectedPosition untouched.
            if (it.resultCode == Activity.RESULT_OK) removeSelectedItem()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view=inflater.inflate(R.layout.fragment_files, container, false)
        // Bind every required child view; the first missing one is reported
        var missingId = R.id.ad_container
        val adContainer: FrameLayout? = ViewBindings.findChildViewById(view, R.id.ad_container)
        if (adContainer != null) {
            missingId = R.id.adView
            val adView: AdView? = ViewBindings.findChildViewById(view, R.id.adView)
            if (adView != null) {
                missingId = R.id.cl_empty
                val clEmpty: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.cl_empty)
                if (clEmpty != null) {
                    missingId = R.id.imageView
                    val imageView: ImageView? = ViewBindings.findChildViewById(view, R.id.imageView)
                    if (imageView != null) {
                        missingId = R.id.rvFile
                        val rvFile: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rvFile)
                        if (rvFile != null) {
                            missingId = R.id.textView
                            val textView: TextView? = ViewBindings.findChildViewById(view, R.id.textView)
                            if (textView != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                val rootLayout = view as ConstraintLayout
                                binding = FragmentFilesBinding().apply {
                                    this.root = rootLayout
                                    this.adContainer = adContainer
                                    this.adView = adView
                                    this.clEmpty = clEmpty
                                    this.imageView = imageView
                                    this.rvFile = rvFile
                                    this.textView = textView
                                }
                                // Returned only after all six child views were found.
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message reads like
        // "com.sellefen.tts:id/rvFile".
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
