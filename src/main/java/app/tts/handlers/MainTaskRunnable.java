/*
 * Wraps deferred tasks of the main fragment as Runnables for later execution, with type choosing
 * the task. Type 0 stops playback, 2 refreshes the paste button, and any type above 3 calls
 * refreshState. Type 3 finishes view setup: it creates the shared TextToSpeech engine in
 * TtsEngineHolder on first use, stores the host activity's interstitial ad manager on the
 * fragment, and configures the waveform view.
 */
package app.tts.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import com.sellefen.tts.R;
import com.sellefen.tts.views.activites.MainActivity;
import com.sellefen.tts.views.fragments.MainFragment;
import app.tts.TtsEngineHolder;

import com.sellefen.chibde.visualizer.BaseVisualizer;
import bindings.FragmentMainBinding;

import app.ads.InterstitialAdManager;
import app.connectivity.SharedTtsInitListener;
import runtime.KotlinIntrinsics;
import app.setup.TtsSetup;
import app.speech.ui.WhatsNewDialogFragment;

/**
 * Runs one of the deferred tasks of {@link MainFragment}, chosen by type.
 *
 * Type 1 shows the "What's New" dialog unless the user chose "don't show again"
 * ("app_prefs") or it was already shown on 5 launches.
 */
public final class MainTaskRunnable implements Runnable {
    public final int type;
    public final MainFragment fragment;

    public MainTaskRunnable(MainFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final MainFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                fragment.stopPlayback();
                return;
            }
            case 1: {
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                // Skipped when detached, because requireContext and the parent fragment manager
                // need an attached fragment.
                if (fragment.isAdded()) {
                    try {
                        android.content.SharedPreferences sharedPreferences = fragment.requireContext().getSharedPreferences("app_prefs", 0);
                        if (!sharedPreferences.getBoolean("whats_new_dont_show_again", false)) {
                            // The count goes up by one each time the sheet is shown, so it shows
                            // for counts 0 to 4 and stops at 5; for example, count 4 shows once
                            // more and stores 5.
                            if (sharedPreferences.getInt("whats_new_launch_count", 0) < 5) {
                                // Fetched again, but this is the same "app_prefs" file; apply
                                // saves asynchronously.
                                android.content.SharedPreferences prefs = fragment.requireContext().getSharedPreferences("app_prefs", 0);
                                int launchCount = prefs.getInt("whats_new_launch_count", 0);
                                android.content.SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt("whats_new_launch_count", launchCount + 1);
                                editor.apply();
                                new WhatsNewDialogFragment().show(fragment.getParentFragmentManager(), "WhatsNewBottomSheetDialog");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                fragment.updatePasteButton();
                return;
            }
            case 3: {
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                // Runs only while attached with a context, since the binding and the host activity
                // are used.
                if (fragment.isAdded() && fragment.getContext() != null) {
                    Context context = fragment.getContext();
                    InterstitialAdManager interstitialAds = null;
                    // Only a MainActivity host gets the engine set up; for any other host
                    // interstitialAds becomes null below.
                    MainActivity activity = context instanceof MainActivity ? (MainActivity) context : null;
                    if (activity != null) {
                        // The TtsSetup is handed to the init listener of a newly created engine;
                        // when an engine already exists, it is invoked at once with the current
                        // ready flag.
                        TtsSetup ttsSetup = new TtsSetup(6, activity);
                        // Create the shared engine once, otherwise report its current readiness
                        if (TtsEngineHolder.engine == null) {
                            // The engine is tied to a specific engine package by name; the first
                            // MainActivity to reach this creates it, and later runs reuse it.
                            TtsEngineHolder.engine = new TextToSpeech(activity, new SharedTtsInitListener(ttsSetup), "com.google.android.tts");
                        } else {
                            ttsSetup.invoke(TtsEngineHolder.ready);
                        }
                    }
                    Context hostContext = fragment.getContext();
                    MainActivity hostActivity = hostContext instanceof MainActivity ? (MainActivity) hostContext : null;
                    // Taken from the host activity when it is a MainActivity, otherwise null.
                    fragment.interstitialAds = hostActivity != null ? hostActivity.interstitialAds : interstitialAds;
                    FragmentMainBinding binding = fragment.binding;
                    KotlinIntrinsics.checkNotNull(binding);
                    // Color, density and raw bytes are set on the waveform in that order; the raw
                    // bytes are the waveform's own current data fed back in.
                    binding.waveform.setColor(R.color.white);
                    FragmentMainBinding binding1 = fragment.binding;
                    KotlinIntrinsics.checkNotNull(binding1);
                    binding1.waveform.setDensity(70.0F);
                    FragmentMainBinding binding2 = fragment.binding;
                    KotlinIntrinsics.checkNotNull(binding2);
                    BaseVisualizer waveform = binding2.waveform;
                    waveform.setRawAudioBytes(waveform.getData());
                }
                return;
            }
            default: {
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                fragment.refreshState();
                return;
            }
        }
    }
}
