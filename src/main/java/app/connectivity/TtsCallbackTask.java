/*
 * Carries engine events from TtsProgressListener onto the chunker's handler, where they change the
 * main screen. An error stops playback and a start shows the playing state. The end of the last
 * chunk stops playback and advances the play counter kept by the fragment's SlotPreferences, which
 * decides when an interstitial is shown.
 */
package app.connectivity;

/**
 * Runs engine events on the owner's handler. Kind 0 is an error, 1 is a start and any other value
 * is done. Every event is dropped unless screen refs exist and isReady() is true.
 */
public final class TtsCallbackTask implements Runnable {
    public final int kind;
    /**
     * screenRefs is read when the task runs, not when it is posted, so events that arrive after
     * the refs are cleared do nothing.
     */
    public final app.connectivity.SpeechChunker owner;

    public TtsCallbackTask(app.connectivity.SpeechChunker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        com.sellefen.tts.views.fragments.MainFragment mainFragment;
        switch (this.kind) {
            case 0:
                app.connectivity.SpeechChunker speechChunker = this.owner;
                runtime.KotlinIntrinsics.checkNotNullParameter("this$0", speechChunker);
                app.tts.handlers.MainScreenRefs mainScreenRefs = speechChunker.screenRefs;
                if (mainScreenRefs != null && (mainFragment = mainScreenRefs.fragment).isReady()) {
                    mainFragment.stopPlayback();
                    return;
                }
                return;
            case 1:
                app.connectivity.SpeechChunker speechChunker2 = this.owner;
                runtime.KotlinIntrinsics.checkNotNullParameter("this$0", speechChunker2);
                app.tts.handlers.MainScreenRefs mainScreenRefs2 = speechChunker2.screenRefs;
                if (mainScreenRefs2 == null) {
                    return;
                }
                com.sellefen.tts.views.fragments.MainFragment mainFragment2 = mainScreenRefs2.fragment;
                if (!mainFragment2.isReady()) {
                    return;
                }
                // A start event only changes the display; nothing is counted here.
                mainFragment2.showPlayingState();
                return;
            default:
                app.connectivity.SpeechChunker speechChunker3 = this.owner;
                runtime.KotlinIntrinsics.checkNotNullParameter("this$0", speechChunker3);
                app.tts.handlers.MainScreenRefs mainScreenRefs3 = speechChunker3.screenRefs;
                if (mainScreenRefs3 != null) {
                    com.sellefen.tts.views.fragments.MainFragment mainFragment3 = mainScreenRefs3.fragment;
                    if (mainFragment3.isReady()) {
                        // Playback stops before counting, so it still stops when coinManager is
                        // null, and in that case no play is counted.
                        mainFragment3.stopPlayback();
                        app.connectivity.SlotPreferences slotPreferences = mainFragment3.coinManager;
                        if (slotPreferences != null) {
                            // Every completion counts one play. When the stored count exceeds 4,
                            // on the sixth completion, J() runs and the count resets to 0. The
                            // reset happens even when interstitialAds is null.
                            if (slotPreferences.prefs.getInt("play_count", 0) > 4) {
                                // The ad is shown with the activity from the same screen refs that
                                // the fragment came from.
                                app.ads.InterstitialAdManager interstitialAds = mainFragment3.interstitialAds;
                                if (interstitialAds != null) {
                                    interstitialAds.show(mainScreenRefs3.activity);
                                }
                                // The reset to 0 makes counting start over toward the next ad.
                                android.content.SharedPreferences.Editor editor = slotPreferences.prefs.edit();
                                editor.putInt("play_count", 0);
                                editor.apply();
                                return;
                            }
                            android.content.SharedPreferences.Editor editor2 = slotPreferences.prefs.edit();
                            android.content.SharedPreferences sharedPreferences = slotPreferences.prefs;
                            // apply() writes to disk in the background but updates the in-memory
                            // value at once, so the next completion reads the new count; for
                            // example, a stored 3 becomes 4.
                            editor2.putInt("play_count", sharedPreferences.getInt("play_count", 0) + 1);
                            editor2.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
