/*
 * Robolectric tests that drive MainActivity's recordings screen against real files written to a
 * storage folder under the build's target directory. setUp points Robolectric's external and
 * public storage at that one folder and empties the app's Music subfolder, so each test starts
 * with no recordings. save writes files with chosen modification times, and openFiles then
 * launches a fresh activity and navigates to the files screen. The row, name, playIcon and
 * deleteConfirmed helpers read and click views of laid-out list rows, so they only work after
 * openFiles. MediaStoreStandIn is registered only inside the refused-delete test, to answer the
 * media store's lookup and delete request.
 */
package com.sellefen.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;
import com.sellefen.tts.views.activites.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Comparator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The files screen lists, plays, shares and deletes the recordings saved in Music/<app_name>. */
@RunWith(RobolectricTestRunner.class)
public class FilesScreenTest {
    private File dir;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        // One storage folder for the whole run, holding the public folders as on a device: Robolectric keeps
        // them apart and new per test, while FileProvider keeps the first root it resolved.
        Path storage = Paths.get("target", "files-test-storage").toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), app.getString(R.string.app_name));
        if (dir.exists()) {
            // Walking yields each folder before its contents, so sorting in reverse puts the
            // deepest paths first. Every file and subfolder is then deleted before the folder that
            // holds it, since File.delete fails on a folder that is not empty; leftovers such as
            // the locked folder go this way.
            Files.walk(dir.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        // Every media source reports a duration of 1000 ms, which lets the play test see a
        // recording finish within idle's 1500 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Writes a two-byte file into the recordings folder, creating the folder first, and stamps its
     * modification time. The screen orders rows by this time, so tests pass increasing values to
     * control the order. The assertion fails the test at once if the file system refuses the
     * timestamp.
     */
    private File save(String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[] {1, 2});
        assertTrue(file.setLastModified(modified));
        return file;
    }

    private void openFiles() {
        // A new activity on each call, so calling openFiles again rescans the folder and picks up
        // files saved since the last call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).navigate(R.id.action_MainFragment_to_FilesFragment);
        idle();
        list = activity.findViewById(R.id.rvFile);
    }

    private static void idle() {
        // Advances the main looper clock by 1500 ms and runs everything due in that time, which
        // covers delayed UI work and a whole 1000 ms playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private View row(int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder,
        // which would throw here, so position must be a row currently shown.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String name(int position) {
        return ((TextView) row(position, R.id.tv_file_name)).getText().toString();
    }

    private int playIcon() {
        // Gives the drawable resource id behind the first row's play button, which tells the play
        // icon apart from the pause icon.
        return shadowOf(((ImageButton) row(0, R.id.ib_play)).getDrawable()).getCreatedFromResId();
    }

    private void deleteConfirmed(int position) {
        // The delete button opens a confirmation dialog, and its positive button confirms. The
        // idle lets the removal and the list update finish before the caller checks the folder and
        // the adapter.
        row(position, R.id.ib_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        idle();
    }

    /**
     * The screen is opened first with an empty folder to check the empty view and the banner.
     * Three files are then saved out of time order (old, new, mid) and the screen reopened. Rows
     * come out by modification time descending, 3,000,000 then 2,000,000 then 1,000,000, not by
     * save order or by name.
     */
    @Test
    public void listsNewestFirstOrTheEmptyView() throws Exception {
        openFiles();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_empty).getVisibility());
        assertNotNull("the banner loads for an unpaid user", ((AdView) activity.findViewById(R.id.adView)).getAdListener());

        save("old.wav", 1_000_000L);
        save("new.wav", 3_000_000L);
        save("mid.wav", 2_000_000L);
        openFiles();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("new.wav", name(0));
        assertEquals("mid.wav", name(1));
        assertEquals("old.wav", name(2));
    }

    /**
     * Each tap is followed by a plain idle, which runs only what is already due, so playback
     * cannot finish between taps. The final idle advances 1500 ms, past the 1000 ms duration, so
     * completion alone restores the play icon.
     */
    @Test
    public void playTogglesThePauseIconUntilStoppedOrDone() throws Exception {
        save("a.wav", 1_000_000L);
        openFiles();
        row(0, R.id.ib_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_baseline_pause_circle_filled_24, playIcon());
        row(0, R.id.ib_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_baseline_play_circle_filled_24, playIcon());

        row(0, R.id.ib_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_baseline_pause_circle_filled_24, playIcon());
        idle(); // the one-second recording completes
        assertEquals(R.drawable.ic_baseline_play_circle_filled_24, playIcon());
    }

    /**
     * The stream Uri must carry the app's FileProvider authority and the read-permission grant, so
     * the app picked in the chooser can open the file.
     */
    @Test
    public void shareOffersTheFileThroughTheProvider() throws Exception {
        save("a.wav", 1_000_000L);
        openFiles();
        row(0, R.id.ib_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/wav", send.getType());
        assertEquals("com.sellefen.tts.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * With two files the newest is row 0, so the first confirmed delete removes new.wav and leaves
     * old.wav as the only row. Deleting that one too leaves zero items, which hides the list and
     * shows the empty view.
     */
    @Test
    public void deleteRemovesTheFileAndRowThenShowsTheEmptyView() throws Exception {
        File old = save("old.wav", 1_000_000L);
        File recent = save("new.wav", 2_000_000L);
        openFiles();
        deleteConfirmed(0);
        assertFalse(recent.exists());
        assertTrue(old.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("old.wav", name(0));

        deleteConfirmed(0);
        assertFalse(old.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_empty).getVisibility());
    }

    /**
     * A folder with a file inside cannot be removed with File.delete, so the screen's own delete
     * fails. Without a media store provider no system request is started and the row stays.
     */
    @Test
    public void refusedDeleteKeepsTheRowOrAsksTheSystemFirst() throws Exception {
        File locked = new File(dir, "locked");
        assertTrue(new File(locked, "inside").mkdirs()); // a folder that is not empty cannot be deleted
        openFiles();
        deleteConfirmed(0);
        assertTrue(locked.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(shadowOf(activity).getLastIntentSenderRequest());

        // With a media store row for it, the system's delete request is launched and its OK removes the row.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // With the provider registered, the same delete now finds a media store row, so a system
        // delete request goes out through an IntentSender. The row stays until that request's
        // result comes back.
        deleteConfirmed(0);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        assertEquals(1, list.getAdapter().getItemCount());
        // Delivers RESULT_OK for the request code the activity registered, as the system would
        // after the user approves; only then does the row leave the list.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Answers the media store lookup with one row and its delete request with a PendingIntent. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns a single row with an _id column, whatever its projection or
            // selection, so the screen always finds a media store entry for the file.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            cursor.addRow(new Object[] {7L});
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            // The PendingIntent goes back under the "result" key, with the called method name as
            // its Intent action.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
