/*
 * Hosts the app's navigation fragment and ties the screen to shared services: text-to-speech,
 * billing, ads, in-app updates and background work. onCreate builds the view binding by hand, then
 * sets up the toolbar and navigation, the button listeners and the first update check. onPause and
 * onResume detach and reattach the navigation listener, and onResume refreshes the coin count and
 * reconnects billing. onDestroy shuts down the speech engine and releases billing and the update
 * listener. The static holders TtsEngineHolder and BillingManager are shared with the rest of the
 * app. loadVoices and refreshVoiceDisplay read selectedLocale and selectedVoice to fill voiceList
 * and to update the visible MainFragment.
 */
package com.sellefen.tts.views.activites;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import at.grabner.circleprogress.CircleProgressView;

import com.sellefen.tts.R;
import com.sellefen.tts.views.fragments.MainFragment;
import bindings.ActivityMainBinding;
import bindings.ContentMainBinding;
import app.tts.TtsEngineHolder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import com.anjlab.android.iab.v3.BillingProcessor;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import androidx.core.splashscreen.SplashScreen;

import app.connectivity.InstallStateListener;
import app.connectivity.ResultCallbackWrapper;
import app.connectivity.SlotPreferences;
import app.connectivity.SpeechChunker;
import app.connectivity.UpdateController;
import app.connectivity.UpdateFlowHandler;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import app.speech.BaseActivity;
import app.speech.FallbackNavigateUpListener;
import app.speech.SubscriptionUpdateHandler;
import app.speech.MainClickListener;
import app.speech.MainDestinationListener;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.state.AppStateHelper;

import androidx.work.WorkManager;

import app.tts.handlers.MainScreenRefs;

import runtime.KotlinIntrinsics;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import actions.DownloadedUpdateCheck;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import app.billing.BillingManager;
import app.ads.InterstitialAdManager;

import bindings.FragmentMainBinding;

import androidx.viewbinding.ViewBindings;

public final class MainActivity extends BaseActivity {
    public InterstitialAdManager interstitialAds;
    public SlotPreferences settingsManager;
    public NavController navController;
    public AppBarConfiguration appBarConfiguration;
    public UpdateController inAppUpdateManager;
    public ActivityMainBinding binding;
    /**
     * Takes its value from Locale.getDefault() once, when the activity instance is constructed, so
     * later changes to the default locale do not update it.
     */
    public Locale defaultLocale;
    /**
     * Both start as null, and the methods below that read them handle null. loadVoices filters on
     * selectedLocale, and refreshVoiceDisplay shows both fields as text.
     */
    public Voice selectedVoice;
    public Locale selectedLocale;
    public final ArrayList<Locale> entries = new ArrayList<>();
    /**
     * loadVoices clears and rebuilds this list on each call, so it only ever holds voices for the
     * selectedLocale of the most recent call.
     */
    public final ArrayList<Voice> voiceList = new ArrayList<>();
    /**
     * Keeping one instance lets onPause remove the same listener object that onResume added. A new
     * instance each time would never be matched for removal.
     */
    public final MainDestinationListener destinationListener = new MainDestinationListener(this);
    public static final int DEFAULT_FLAG = 0;

    public MainActivity() {
        Locale locale = Locale.getDefault();
        this.defaultLocale = locale;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, the order the AndroidX splash screen API requires for the
        // splash theme to be handled.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        // All WorkManager work is cancelled at startup. Any exception, such as WorkManager not
        // being initialised, is printed and ignored so the activity still opens.
        try {
            WorkManager.getInstance(this).cancelAllWork();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Inflated with no parent and without attaching. The root is later cast to
        // CoordinatorLayout and passed to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id always names the view currently being looked up, so the single throw at the end can
        // report which required view was missing.
        int id = R.id.audio_save_progress_bar;
        ConstraintLayout audioSaveProgressBar = ViewBindings.findChildViewById(view, R.id.audio_save_progress_bar);
        if (audioSaveProgressBar != null) {
            id = R.id.circleView;
            CircleProgressView circleView = ViewBindings.findChildViewById(view, R.id.circleView);
            if (circleView != null) {
                id = R.id.constraintLayout;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.constraintLayout);
                if (constraintLayout != null) {
                    id = R.id.fl_action;
                    ExtendedFloatingActionButton flAction = ViewBindings.findChildViewById(view, R.id.fl_action);
                    if (flAction != null) {
                        id = R.id.fl_audio_files;
                        ExtendedFloatingActionButton flAudioFiles = ViewBindings.findChildViewById(view, R.id.fl_audio_files);
                        if (flAudioFiles != null) {
                            id = R.id.fl_skip;
                            TextView flSkip = ViewBindings.findChildViewById(view, R.id.fl_skip);
                            if (flSkip != null) {
                                id = R.id.iv_subscription;
                                ImageView ivSubscription = ViewBindings.findChildViewById(view, R.id.iv_subscription);
                                if (ivSubscription != null) {
                                    id = R.id.main;
                                    // main is the included content layout. Its nav host container
                                    // is searched inside main rather than the root and, unlike the
                                    // other views, a missing one throws straight away.
                                    View main = ViewBindings.findChildViewById(view, R.id.main);
                                    if (main != null) {
                                        // Binding of the included content layout holding the nav host
                                        FragmentContainerView navHostContainer = ViewBindings.findChildViewById(main, R.id.nav_host_fragment_content_main);
                                        if (navHostContainer == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(main.getResources().getResourceName(R.id.nav_host_fragment_content_main)));
                                        }
                                        // main is cast to ConstraintLayout here, so the included
                                        // layout's root must be that type or a ClassCastException
                                        // follows.
                                        ContentMainBinding contentMainBinding = new ContentMainBinding((ConstraintLayout) main, navHostContainer);
                                        id = R.id.progress_bar;
                                        ConstraintLayout progressBarLayout = ViewBindings.findChildViewById(view, R.id.progress_bar);
                                        if (progressBarLayout != null) {
                                            id = R.id.progressBar;
                                            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                                            if (progressBar != null) {
                                                id = R.id.toolbar;
                                                Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    id = R.id.tv_coin;
                                                    TextView tvCoin = ViewBindings.findChildViewById(view, R.id.tv_coin);
                                                    if (tvCoin != null) {
                                                        id = R.id.tv_msg;
                                                        TextView tvMsg = ViewBindings.findChildViewById(view, R.id.tv_msg);
                                                        if (tvMsg != null) {
                                                            id = R.id.tv_progress;
                                                            TextView tvProgress = ViewBindings.findChildViewById(view, R.id.tv_progress);
                                                            if (tvProgress != null) {
                                                                id = R.id.tv_warning;
                                                                TextView tvWarning = ViewBindings.findChildViewById(view, R.id.tv_warning);
                                                                if (tvWarning != null) {
                                                                    // Reached only when every lookup above returned a
                                                                    // view. The binding is then stored before
                                                                    // setContentView so the code below can read it.
                                                                    this.binding = new ActivityMainBinding((CoordinatorLayout) view, audioSaveProgressBar, circleView, constraintLayout, flAction, flAudioFiles, flSkip, ivSubscription, contentMainBinding, progressBarLayout, progressBar, toolbar, tvCoin, tvMsg, tvProgress, tvWarning);
                                                                    setContentView((CoordinatorLayout) view);

                                                                    ActivityMainBinding binding = this.binding;
                                                                    KotlinIntrinsics.checkNotNull(binding);
                                                                    setSupportActionBar((Toolbar) binding.toolbar);

                                                                    // Created here and read in onResume to show the coin
                                                                    // count. onResume throws if this line was never
                                                                    // reached.
                                                                    settingsManager = new SlotPreferences(this);

                                                                    // When the nav host fragment is not found,
                                                                    // navController stays null. onPause, onResume and
                                                                    // onSupportNavigateUp each check for null before
                                                                    // use.
                                                                    Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
                                                                    navController = navHostFragment != null ? NavHostFragment.findNavController(navHostFragment) : null;

                                                                    NavController controller = navController;
                                                                    if (controller != null) {
                                                                        NavGraph navGraph = controller.getGraph();
                                                                        HashSet topLevelDestinations = new HashSet();
                                                                        // The set holds a single destination, the one
                                                                        // findStartDestination picks from the graph.
                                                                        int startDestinationId = AppStateHelper.findStartDestination(navGraph).getId();
                                                                        topLevelDestinations.add(startDestinationId);
                                                                        FallbackNavigateUpListener fallbackListener = new FallbackNavigateUpListener();
                                                                        // appBarConfiguration is assigned only on this
                                                                        // branch, where a controller exists.
                                                                        // onSupportNavigateUp reads it only when
                                                                        // navController is non-null, so the two stay in
                                                                        // step.
                                                                        appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(fallbackListener).build();
                                                                        NavigationUI.setupActionBarWithNavController(this, controller, appBarConfiguration);
                                                                    }

                                                                    // The three buttons share the MainClickListener type
                                                                    // and are told apart by its second argument: 2 for
                                                                    // audio files, 0 for the coin text, 1 for the
                                                                    // subscription icon.
                                                                    ActivityMainBinding binding2 = this.binding;
                                                                    if (binding2 != null) {
                                                                        ExtendedFloatingActionButton audioFilesButton = (ExtendedFloatingActionButton) binding2.flAudioFiles;
                                                                        if (audioFilesButton != null) {
                                                                            audioFilesButton.setOnClickListener(new MainClickListener(this, 2));
                                                                        }
                                                                    }

                                                                    ActivityMainBinding binding3 = this.binding;
                                                                    if (binding3 != null) {
                                                                        TextView coinText = (TextView) binding3.tvCoin;
                                                                        if (coinText != null) {
                                                                            coinText.setOnClickListener(new MainClickListener(this, 0));
                                                                        }
                                                                    }

                                                                    ActivityMainBinding binding4 = this.binding;
                                                                    if (binding4 != null) {
                                                                        ImageView subscriptionIcon = (ImageView) binding4.ivSubscription;
                                                                        if (subscriptionIcon != null) {
                                                                            subscriptionIcon.setOnClickListener(new MainClickListener(this, 1));
                                                                        }
                                                                    }

                                                                    // Created once per activity instance.
                                                                    interstitialAds = new InterstitialAdManager(this);
                                                                    // Stored before the task is requested so that
                                                                    // onResume and onDestroy can reach the same
                                                                    // controller and its install listener.
                                                                    UpdateController updateController = new UpdateController(this);
                                                                    inAppUpdateManager = updateController;
                                                                    // Asks Play for update info. UpdateFlowHandler is
                                                                    // wrapped with tag 0 and runs on the main thread
                                                                    // only when the task succeeds.
                                                                    Task<AppUpdateInfo> task = updateController.appUpdateManager.getAppUpdateInfo();
                                                                    UpdateFlowHandler updateFlowHandler = new UpdateFlowHandler(updateController);
                                                                    ResultCallbackWrapper resultCallbackWrapper = new ResultCallbackWrapper(0, updateFlowHandler);
                                                                    task.getClass();
                                                                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultCallbackWrapper);
                                                                    // Returning here skips the throw below, which runs
                                                                    // only when a lookup failed.
                                                                    return;
                                                                }
                                                                id = R.id.tv_warning;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else
                                            id = R.id.progress_bar;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the view named by id. For example, if fl_skip is absent, id was last set to
        // R.id.fl_skip, and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Both calls read the shared holder separately, and each is skipped when no engine has
        // been created.
        TextToSpeech textToSpeech = TtsEngineHolder.engine;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        TextToSpeech textToSpeech2 = TtsEngineHolder.engine;
        if (textToSpeech2 != null) {
            textToSpeech2.shutdown();
        }
        // Both are cleared together. loadVoices checks TtsEngineHolder.ready before it reads TtsEngineHolder.engine, so it cannot
        // reach an engine that has been shut down. stop comes before shutdown so any speech in
        // progress halts first.
        TtsEngineHolder.engine = null;
        TtsEngineHolder.ready = false;
        // Released only when connected, with a log line. The connected flag is cleared either way,
        // so the next onResume connects afresh.
        BillingProcessor billingClient = BillingManager.processor;
        if (billingClient != null && billingClient.isConnected()) {
            Log.d("iabv3", "BillingClient can only be used once -- closing connection");
            billingClient.release();
        }
        BillingManager.connected = false;
        // Throws if onCreate stopped before assigning inAppUpdateManager, for example on a missing
        // view, so that failure also surfaces here.
        UpdateController updateController = this.inAppUpdateManager;
        if (updateController == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("inAppUpdateManager");
            throw null;
        }
        AppUpdateManager appUpdateClient = updateController.appUpdateManager;
        InstallStateListener installStateListener = updateController.installListener;
        // Unregistering is done while holding the AppUpdateManager's monitor, so it cannot
        // interleave with other code that synchronizes on the same object.
        synchronized (appUpdateClient) {
            appUpdateClient.unregisterListener(installStateListener);
        }
        // Clearing the binding drops the view references. onResume checks binding for null before
        // touching tvCoin.
        binding = null;
        // Work is cancelled again on destroy, matching the cancel at startup, so no background job
        // outlives the screen.
        WorkManager.getInstance(this).cancelAllWork();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pairs with the add in onResume, so the destination listener is registered only while the
        // activity is resumed.
        NavController navController = this.navController;
        if (navController != null) {
            MainDestinationListener destinationChangedListener = this.destinationListener;
            KotlinIntrinsics.checkNotNullParameter("listener", destinationChangedListener);
            navController.removeOnDestinationChangedListener(destinationChangedListener);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no binding, tvCoin stays null and the coin display and settings lookup are skipped.
        ActivityMainBinding binding = this.binding;
        TextView tvCoin = null;
        if (binding != null) {
            tvCoin = (TextView) binding.tvCoin;
        }
        if (tvCoin != null) {
            SlotPreferences preferences = this.settingsManager;
            if (preferences == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("settingsManager");
                throw null;
            }
            // The coin value from SlotPreferences is written as plain decimal text, e.g. 25
            // becomes "25".
            tvCoin.setText(String.valueOf(preferences.getCoin()));
        }
        NavController navController = this.navController;
        if (navController != null) {
            navController.addOnDestinationChangedListener(this.destinationListener);
        }
        // Each resume replaces the static mainScreenHandler with one bound to this activity before
        // connecting, so billing callbacks reach the current instance.
        BillingManager.mainScreenHandler = new SubscriptionUpdateHandler(this, 1);
        BillingManager.connect();
        UpdateController updateController = this.inAppUpdateManager;
        if (updateController != null) {
            // Each resume queries update info again. On success, DownloadedUpdateCheck runs on the
            // main thread under tag 1, rather than the UpdateFlowHandler used at creation.
            Task<AppUpdateInfo> task = updateController.appUpdateManager.getAppUpdateInfo();
            DownloadedUpdateCheck downloadedUpdateCheck = new DownloadedUpdateCheck(5, updateController);
            ResultCallbackWrapper resultCallbackWrapper = new ResultCallbackWrapper(1, downloadedUpdateCheck);
            task.getClass();
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultCallbackWrapper);
        } else {
            // Unlike onDestroy, this branch is only reached when the controller is missing, which
            // means onCreate did not get as far as creating it.
            KotlinIntrinsics.throwUninitializedPropertyAccessException("inAppUpdateManager");
            throw null;
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // With no controller, up navigation is reported as not handled.
        NavController navController = this.navController;
        if (navController != null) {
            AppBarConfiguration configuration = this.appBarConfiguration;
            // This throw can only happen if navController was set without appBarConfiguration.
            // onCreate always assigns both together.
            if (configuration == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
                throw null;
            }
            navController.getCurrentDestination();
            // Tries three handlers in turn and returns true as soon as one succeeds. First the
            // back stack, then the configured fallback listener, then the superclass. At the start
            // destination navigateUp returns false, so the result depends on the fallback and then
            // on super.
            if (navController.navigateUp()) {
                return true;
            } else {
                AppBarConfiguration.OnNavigateUpListener fallbackListener = configuration.getFallbackOnNavigateUpListener();
                if ((fallbackListener == null || !fallbackListener.onNavigateUp()) && !super.onSupportNavigateUp()) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public final void loadVoices() {
        // Clearing first means an exception partway through leaves only the voices added before
        // it.
        this.voiceList.clear();
        try {
            TextToSpeech tts = null;
            // The engine is read only when TtsEngineHolder.ready is set. Otherwise voiceList stays empty.
            if (TtsEngineHolder.ready) {
                tts = TtsEngineHolder.engine;
            }
            if (tts != null) {
                Set<Voice> voices = tts.getVoices();
                if (voices != null) {
                    for (Voice voice : voices) {
                        // Matching compares the toString forms exactly. en_US matches a voice
                        // locale of en_US but not en or en_GB. A null selectedLocale becomes the
                        // text "null", which no real voice locale equals, so the list stays empty.
                        String selectedLocaleText = String.valueOf(this.selectedLocale);
                        String voiceLocaleText = voice.getLocale().toString();
                        if (KotlinIntrinsics.areEqual(selectedLocaleText, voiceLocaleText)) {
                            this.voiceList.add(voice);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshVoiceDisplay() {
        TextView languageButton;
        MainActivity activity;
        // Acts only on the nav host's primary fragment. Nothing happens unless that fragment is an
        // added MainFragment whose context is a MainActivity and whose binding is non-null.
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        if (navHostFragment != null) {
            Fragment primaryFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            if (primaryFragment != null && (primaryFragment instanceof MainFragment)) {
                MainFragment fragment = (MainFragment) primaryFragment;
                if (fragment.isAdded()) {
                    try {
                        Context context = fragment.getContext();
                        if (context instanceof MainActivity) {
                            activity = (MainActivity) context;
                        } else {
                            activity = null;
                        }
                        if (activity != null) {
                            FragmentMainBinding binding = fragment.binding;
                            if (binding != null) {
                                // Each call builds a fresh SpeechChunker, pointed at this
                                // fragment, activity and binding, and replaces the fragment's
                                // audioHelper with it.
                                SpeechChunker helper = new SpeechChunker(fragment.requireContext());
                                helper.screenRefs = new MainScreenRefs(fragment, activity, binding);
                                fragment.audioHelper = helper;
                                languageButton = binding.flLanguage;
                                // The values come from the activity reached through the fragment's
                                // context, not necessarily from this.
                                Locale locale = activity.selectedLocale;
                                String displayText;
                                if (locale != null) {
                                    displayText = locale.getDisplayLanguage();
                                } else {
                                    displayText = null;
                                }
                                // A null locale passes null to setText, which leaves the TextView
                                // showing empty text.
                                languageButton.setText(displayText);
                                TextView voiceButton = binding.flVoice;
                                Voice voice = activity.selectedVoice;
                                if (voice != null) {
                                    displayText = voice.getName();
                                } else {
                                    displayText = null;
                                }
                                voiceButton.setText(displayText);
                                // The voice details are made visible on every successful call,
                                // even when no voice has been chosen.
                                binding.voiceDetails.setVisibility(View.VISIBLE);
                                Voice currentVoice = activity.selectedVoice;
                                String voiceName;
                                if (currentVoice != null) {
                                    voiceName = currentVoice.getName();
                                } else {
                                    voiceName = null;
                                }
                                // A missing voice is stored as an empty string.
                                MainFragment.voiceButtonText = voiceName == null ? "" : voiceName;
                                Locale languageLocale = activity.selectedLocale;
                                // String.valueOf turns a missing locale into the text "null".
                                // Otherwise the language name is in the default locale, e.g. fr_FR
                                // gives "French" on an English device.
                                MainFragment.languageButtonText = String.valueOf(languageLocale != null ? languageLocale.getDisplayLanguage() : null);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception is printed and ignored, so the fields updated before it
                        // keep their new values.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both arrays are checked for null and then passed to the superclass unchanged. No request
        // code is handled here.
        KotlinIntrinsics.checkNotNullParameter("permissions", permissions);
        KotlinIntrinsics.checkNotNullParameter("grantResults", grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
