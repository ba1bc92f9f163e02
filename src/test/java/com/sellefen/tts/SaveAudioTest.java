/*
 * Drives the save-as-audio path. Each test seeds a coin balance, launches MainActivity, types text
 * and taps Save, then plays the speech engine by hand through Robolectric's TextToSpeech shadow,
 * setting the worker engine's synthesis result before firing its onInit. Outcomes are read from
 * the WorkInfo tagged with AudioSaveWorker's class name, from the Music/<app_name> folder, the
 * screen and toasts, and from the stored coin count. The last test checks SpeechChunker's WAV
 * merge on its own.
 */
package com.sellefen.tts;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.connectivity.SpeechChunker;
import app.tts.TtsEngineHolder;
import com.sellefen.tts.views.activites.MainActivity;
import com.sellefen.tts.workers.AudioSaveWorker;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The text on the main screen saved as one audio file through WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class SaveAudioTest {
    private Context app;
    private WorkManager wm;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A fresh in-memory WorkManager per test, so getWorkInfosByTag sees only this test's work.
        wm = TestWorkManager.init(app);
        prefs = app.getSharedPreferences(app.getString(R.string.app_name), 0);
        TtsEngineHolder.engine = null; // the shared engine outlives a test
        TtsEngineHolder.ready = false;
    }

    /** Launches the main screen with the given coins, readies the engine, types and taps Save. */
    private MainActivity tapSave(int coins, String text) {
        prefs.edit().putInt("coin", coins).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of main-looper time lets delayed startup work run; TtsEngineHolder.engine
        // must be set by then or the next line fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Reporting SUCCESS by hand stands in for the engine finishing its own start-up.
        shadowOf(TtsEngineHolder.engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ((EditText) activity.findViewById(R.id.et_input)).setText(text);
        activity.findViewById(R.id.fl_Save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The worker's own engine, once the worker has created it; result is what synthesis reports. */
    private TextToSpeech workerEngine(int result) throws Exception {
        // Polls every 5 ms, at most 2000 times (about 10 s), until the newest engine is neither
        // missing nor the activity's shared one, which marks the worker's engine as created; after
        // a timeout the loop just ends and the last instance is used anyway.
        for (int i = 0; i < 2000 && (ShadowTextToSpeech.getLastTextToSpeechInstance() == null || ShadowTextToSpeech.getLastTextToSpeechInstance() == TtsEngineHolder.engine); i++) Thread.sleep(5);
        Thread.sleep(50);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Callers fire onInit only after this line, so the result is already in place when the
        // worker reacts to init.
        shadowOf(engine).simulateSynthesizeToFileResult(result);
        return engine;
    }

    private WorkInfo finishedSave() throws Exception {
        // Only the first work under the worker's tag is followed, so exactly one save is expected;
        // an empty list throws here.
        List<WorkInfo> infos = wm.getWorkInfosByTag(AudioSaveWorker.class.getName()).get();
        WorkInfo info = TestWorkManager.awaitFinished(wm, infos.get(0).getId());
        // Runs the main-thread updates made on finishing, such as the message text and the toast,
        // before they are asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    private File[] savedFiles() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                app.getString(R.string.app_name)).listFiles();
    }

    private static boolean paywallShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The paywall is recognised as the latest dialog, still showing, that holds a tv_watch_ad
        // view.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_watch_ad) != null;
    }

    @Test
    public void saveWritesOneFileShowsCompletionAndChargesOneCoin() throws Exception {
        String text = "Hello from the main screen. This is saved as audio.";
        MainActivity activity = tapSave(3, text);
        assertTrue(!paywallShown());
        shadowOf(workerEngine(TextToSpeech.SUCCESS)).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        assertEquals(WorkInfo.State.SUCCEEDED, finishedSave().getState());
        File[] files = savedFiles();
        assertEquals(1, files.length);
        String saved = new String(Files.readAllBytes(files[0].toPath()), UTF_8);
        assertTrue(saved.startsWith("RIFF") && saved.contains(text));
        assertEquals("Save completed", ((TextView) activity.findViewById(R.id.tv_msg)).getText().toString());
        // 3 coins before and 2 after: a completed save costs one coin.
        assertEquals(2, prefs.getInt("coin", -1));
    }

    @Test
    public void engineErrorFailsTheWorkWithAToastAndNoCharge() throws Exception {
        tapSave(3, "This text cannot be synthesized.");
        shadowOf(workerEngine(TextToSpeech.ERROR)).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        assertEquals(WorkInfo.State.FAILED, finishedSave().getState());
        assertTrue(ShadowToast.showedToast("Could not save audio"));
        // A failed save leaves the balance at 3.
        assertEquals(3, prefs.getInt("coin", -1));
    }

    @Test
    public void noCoinsShowsThePaywallInsteadOfSaving() throws Exception {
        tapSave(0, "Some text to save.");
        assertTrue(paywallShown());
        // With 0 coins nothing may be enqueued under the worker's tag.
        assertTrue(wm.getWorkInfosByTag(AudioSaveWorker.class.getName()).get().isEmpty());
    }

    @Test
    public void cancelStopsTheWork() throws Exception {
        MainActivity activity = tapSave(3, "Some text to save.");
        // The worker's engine gets its result but never onInit, so the work is still unfinished
        // when fl_action is tapped and can be cancelled.
        workerEngine(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fl_action).performClick();

        assertEquals(WorkInfo.State.CANCELLED, finishedSave().getState());
        assertEquals(View.GONE, activity.findViewById(R.id.audio_save_progress_bar).getVisibility());
        assertEquals("Audio saving task canceled", ShadowToast.getTextOfLatestToast());
        assertEquals(3, prefs.getInt("coin", -1));
    }

    @Test
    public void mergeJoinsTheChunksDataIntoOneWav() throws Exception {
        File merged = new SpeechChunker(app).mergeChunks(Arrays.asList(
                wav(new byte[] {1, 2, 3, 4}), wav(new byte[] {5, 6})));
        ByteBuffer out = ByteBuffer.wrap(Files.readAllBytes(merged.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Two chunks holding 4 and 2 data bytes give 6 data bytes behind one 44-byte header, so
        // the file is 50 bytes.
        assertEquals(44 + 6, out.capacity());
        assertEquals("RIFF", new String(out.array(), 0, 4, UTF_8));
        // The RIFF size at offset 4 is 36 plus the data size, 36 + 6 = 42; offset 24 holds the
        // sample rate and offset 40 the data size.
        assertEquals(36 + 6, out.getInt(4));
        assertEquals(22050, out.getInt(24));
        assertEquals(6, out.getInt(40));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, Arrays.copyOfRange(out.array(), 44, 50));
        // The merged result is expected as the only file in the Music/<app_name> folder.
        assertEquals(1, savedFiles().length);
    }

    /** A 16-bit mono 22050 Hz WAV file holding data. */
    private File wav(byte[] data) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(44 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        // Fields in order: RIFF size 36 + n, fmt size 16, PCM format 1, one channel, 22050 Hz,
        // byte rate 22050 × 2 bytes = 44100, block align 2, 16 bits, then "data" and n.
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + data.length).put("WAVEfmt ".getBytes(UTF_8)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(22050).putInt(44100)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes(UTF_8)).putInt(data.length).put(data);
        File file = File.createTempFile("chunk", ".wav");
        Files.write(file.toPath(), b.array());
        return file;
    }
}
