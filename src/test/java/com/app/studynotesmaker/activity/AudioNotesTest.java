/*
 * Drives recording and playback of audio notes through the app's screens, with Robolectric's
 * MediaRecorder and MediaPlayer shadows in place of the device. Each test starts from a database
 * holding one folder, "Biology", and media info for "/a.3gp". The recording tests open
 * RecordAudioActivity from the intent that a home or folder screen fires when its "Audio" entry is
 * tapped. The playback tests insert an audio note, tap its row and build PlayAudioActivity from
 * the resulting intent. The main looper is paused, so timer and progress updates only run when a
 * test idles it.
 */
package com.app.studynotesmaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.studynotesmaker.R;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.core.NotesDatabase;

@RunWith(RobolectricTestRunner.class)
public class AudioNotesTest {

    /**
     * The order matters: the request check compares arrays element by element, and the grant
     * results passed at 168 and 173 line up with these indexes.
     */
    static final String[] PERMS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    NotesDatabase db;

    @Before
    public void setUp() {
        // The folder inserted next is why the note count starts at 1, which is what the cancel
        // test checks, and why a saved audio note is read at index 1.
        db = new NotesDatabase(RuntimeEnvironment.getApplication());
        db.insertNote("f", "Biology", "", 1L, "", "folder", "", "");
        // Registers a 120000 ms track, shown as "2:00", with no preparation delay, so preparing
        // "/a.3gp" finishes at once. Without it the player shadow has no media info for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/a.3gp"), new ShadowMediaPlayer.MediaInfo(120000, 0));
    }

    static void idle(long millis) {
        // Moves the paused looper's clock forward and runs every task that falls due, so delayed
        // ticks fire in the order they would on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static ArrayList<View> find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The match is on contained text and ignores case, so "Audio" also finds longer labels. An
        // empty result makes the get(0) callers throw.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    static Activity list(String folder) {
        // A null folder means the home screen; the intent then carries a null "folder" extra.
        Class<? extends Activity> type = folder == null ? MainActivity.class : InsideFolderActivity.class;
        return Robolectric.buildActivity(type, new Intent().putExtra("folder", folder)).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, Activity from) {
        // Reading the next started intent removes it from the shadow's queue, so each started
        // intent can be read only once.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static void assertOpened(Activity from, Class<?> type, String folder) {
        // This also consumes that intent. Expecting a null folder means the extra was absent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(folder, next.getStringExtra("folder"));
    }

    static RecordAudioActivity recorder(String folder) {
        Activity from = list(folder);
        // Going through the list screen gives the recorder the same intent the app builds,
        // including the folder it should save into.
        find(from, "Audio").get(0).performClick();
        return open(RecordAudioActivity.class, from);
    }

    static void grant() {
        // Grants both permissions to the application, so the activity's permission check passes
        // without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
    }

    static Dialog stopAndSave(RecordAudioActivity rec, String title) {
        rec.stopButton.performClick();
        // Stopping opens the save dialog, taken here as the latest dialog shown. The dialog is
        // returned so callers can check whether save closed it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.title)).setText(title);
        dialog.findViewById(R.id.saveBtn).performClick();
        return dialog;
    }

    @Test
    public void recordingInAFolderSavesA3gpFileAsAnAudioNoteThere() {
        grant();
        RecordAudioActivity rec = recorder("Biology");
        rec.recordButton.performClick();
        ShadowMediaRecorder device = shadowOf(rec.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, device.getState());
        File file = new File(device.getOutputPath());
        assertEquals(new File(rec.getExternalFilesDir(null), "Audio"), file.getParentFile());
        // The file must already exist while recording, and its name must be eight digits, an
        // underscore, six digits, an underscore, more digits and ".3gp".
        assertTrue(file.getName(), file.exists() && file.getName().matches("\\d{8}_\\d{6}_\\d+\\.3gp"));

        // The padded title is expected to be stored trimmed, as "Lecture".
        stopAndSave(rec, " Lecture ");
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, device.getState());
        var note = db.getAllNotes().get(1);
        // The note keeps the recording's path in its description and the folder name as its
        // category.
        assertEquals("Lecture audio Biology " + file.getPath(),
                note.title + " " + note.type + " " + note.category + " " + note.description);
        assertOpened(rec, InsideFolderActivity.class, "Biology");
    }

    @Test
    public void timerCountsUpEachSecondUntilStop() {
        grant();
        RecordAudioActivity rec = recorder(null);
        assertEquals("0:00", text(rec.timerText));
        rec.recordButton.performClick();
        // One second of looper time moves the display from "0:00" to "0:01"; 1 + 64 = 65 s gives
        // "1:05".
        idle(1000);
        assertEquals("0:01", text(rec.timerText));
        idle(64000);
        rec.stopButton.performClick();
        // Five more idle seconds after stop must leave "1:05", so stopping has to end the ticking.
        idle(5000);
        assertEquals("1:05", text(rec.timerText));
    }

    @Test
    public void recordingAsksForPermissionsAndStartsOnlyWithBoth() {
        RecordAudioActivity rec = recorder(null);
        rec.recordButton.performClick();
        var request = shadowOf(rec).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMS, request.requestedPermissions);

        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so one refusal is enough to block
        // recording and leave no recorder.
        rec.onRequestPermissionsResult(1, PERMS, new int[] {0, -1});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(rec.recorder);

        grant();
        // A fully granted result starts recording straight from the callback, with no second tap.
        rec.onRequestPermissionsResult(1, PERMS, new int[] {0, 0});
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(rec.recorder).getState());
    }

    @Test
    public void blankTitleIsRefusedAndCancelResetsTheScreen() {
        grant();
        RecordAudioActivity rec = recorder(null);
        rec.recordButton.performClick();
        idle(3000);
        // A title of only spaces counts as blank: a toast appears and the dialog stays open.
        Dialog dialog = stopAndSave(rec, "  ");
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, rec.startRecordingLayout.getVisibility());
        assertEquals("0:00", text(rec.timerText));
        // Cancel saves nothing, so only the seeded folder remains.
        assertEquals(1, db.getAllNotes().size());
    }

    @Test
    public void backStopsARunningRecordingAndGoesHome() {
        grant();
        RecordAudioActivity rec = recorder(null);
        rec.recordButton.performClick();
        ShadowMediaRecorder device = shadowOf(rec.recorder);
        // Back during a recording must release the device and clear the field, then go home
        // because no folder was given.
        rec.onBackPressed();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, device.getState());
        assertNull(rec.recorder);
        assertOpened(rec, MainActivity.class, null);
    }

    /** A device recorder that cannot prepare, as when storage is unavailable. */
    @Implements(MediaRecorder.class)
    public static class UnpreparedRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void prepare() {
            // The shadow's prepare() declares no IOException, so raise throws the checked
            // exception anyway.
            AudioNotesTest.<RuntimeException>raise(new IOException("storage unavailable"));
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable> void raise(Throwable checked) throws E {
        // E is erased, so this cast does nothing at runtime. The checked exception is thrown
        // unchanged, while a caller choosing RuntimeException for E does not have to declare it.
        throw (E) checked;
    }

    @Test
    @Config(shadows = UnpreparedRecorder.class)
    public void aRecorderThatCannotPrepareIsReleasedAndTheStartStays() {
        grant();
        RecordAudioActivity rec = recorder(null);
        rec.recordButton.performClick();
        // After a failed prepare the recorder is dropped and the start layout stays on screen;
        // back still leads home.
        assertNull(rec.recorder);
        assertEquals(View.VISIBLE, rec.startRecordingLayout.getVisibility());
        rec.onBackPressed();
        assertOpened(rec, MainActivity.class, null);
    }

    PlayAudioActivity play(String path, String folder) {
        // The path goes into the description, and the category is "" at home. At home the folder
        // is row 0 and the note is row 1; inside the folder the note is row 0.
        db.insertNote("a", "Lecture", path, 2L, "", "audio", folder == null ? "" : folder, "");
        Activity from = list(folder);
        HomeAndFoldersTest.row(from, folder == null ? 1 : 0).performClick();
        return open(PlayAudioActivity.class, from);
    }

    static int icon(PlayAudioActivity play) {
        // The play/pause state is read from the resource id the button's drawable was created
        // from.
        return shadowOf(play.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappingAnAudioNotePlaysPausesSeeksAndResetsAtEnd() {
        PlayAudioActivity play = play("/a.3gp", null);
        var player = play.mediaPlayer;
        assertEquals("Lecture", play.getSupportActionBar().getTitle());
        assertEquals("2:00 0:00", text(play.tvTotalDuration) + " " + text(play.tvCurrentDuration));

        play.playButton.performClick();
        assertEquals(android.R.drawable.ic_media_pause, icon(play));
        // After 30 s of 120 s, a quarter of the track, the expected progress is 2500, with 10 of
        // slack for the extra 50 ms. The same scale puts 60 s at 5000.
        idle(30050);
        assertEquals("0:30", text(play.tvCurrentDuration));
        assertEquals(2500, play.seekBar.getProgress(), 10);

        play.playButton.performClick();
        assertFalse(player.isPlaying());
        View bar = play.seekBar;
        // A press and release at half the bar's width must seek to 60000 ms, half of 120000.
        // idle(0) runs the posted work without moving the clock.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));
        idle(0);
        assertEquals(60000, player.getCurrentPosition());
        play.playButton.performClick();
        idle(0);
        assertEquals("1:00", text(play.tvCurrentDuration));
        assertEquals(5000, play.seekBar.getProgress());

        // 61 s is past the 60 s left, so completion fires and resets the icon, the progress and
        // the time.
        idle(61000);
        assertFalse(player.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, icon(play));
        assertEquals(0, play.seekBar.getProgress());
        assertEquals("0:00", text(play.tvCurrentDuration));
    }

    @Test
    public void aFileThatCannotBeLoadedShowsAMessage() {
        // A device player that loaded nothing reports 0 ms; the shadow needs media info for that.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, 0));
        // Every new player gets a data source at once, so the shadow has media info before the app
        // sets its own.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(DataSource.toDataSource("")));
        // Setting "/missing.3gp" throws this IOException, which should produce the error message.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/missing.3gp"), new IOException("unreadable"));
        PlayAudioActivity play = play("/missing.3gp", null);
        idle(0);
        assertEquals(1, find(play, "Cannot load audio file").size());
    }

    @Test
    public void backReleasesThePlayerAndReturnsToTheFolder() {
        PlayAudioActivity play = play("/a.3gp", "Biology");
        play.playButton.performClick();
        play.onBackPressed();
        // END means the player was released; back also opens the note's folder and finishes the
        // screen.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(play.mediaPlayer).getState());
        assertOpened(play, InsideFolderActivity.class, "Biology");
        assertTrue(play.isFinishing());
    }
}
