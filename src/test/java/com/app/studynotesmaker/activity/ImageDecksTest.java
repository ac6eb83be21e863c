/*
 * Drives the image-deck screens end to end, checking that saving writes an "image_deck" note into
 * the shared database. A deck is started from a folder or from the home screen. Its images come
 * from a gallery pick, from a camera shot cropped to its left half, or from the paint screen. The
 * helpers click views by their visible text, follow each started activity by building it from its
 * own intent, and idle the main looper before the grid is read. Results are read back through
 * NotesDatabase, and the viewer test checks that editing from the viewer updates the existing note
 * instead of adding one.
 */
package com.app.studynotesmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.studynotesmaker.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import model.Note;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.core.NotesDatabase;

/**
 * Native graphics mode lets bitmaps really be encoded to PNG and decoded back, which the
 * pixel-size checks on cropped pictures depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDecksTest {

    /**
     * The database is opened on the same application the activities run in, so rows the screens
     * save can be read here.
     */
    Application app = RuntimeEnvironment.getApplication();
    NotesDatabase db = new NotesDatabase(app);

    /**
     * JUnit runs this before every test method in the class.
     */
    @Before
    public void clearFileRoots() throws Exception {
        FileProviderReset.reset();
    }

    /**
     * Collects every view under the window's decor view that findViewsWithText matches and clicks
     * the first one. If nothing matches, get(0) throws and the test fails there.
     */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so calling this twice
     * moves on to the following start. The activity is built from that same intent, so extras such
     * as the folder name reach it.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Idling the main looper first lets pending adapter and layout work run, so getChildAt and
     * getItemCount reflect the latest change.
     */
    static RecyclerView grid(ImageDeckCreateActivity editor) {
        shadowOf(Looper.getMainLooper()).idle();
        return editor.findViewById(R.id.recyclerView);
    }

    /**
     * Writes a 40x30 PNG in one solid colour and closes the stream, so the caller hands ownership
     * of the stream to this method.
     */
    void writePicture(OutputStream out, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /**
     * Returns the first note of type "image_deck", or null when there is none; the tests expect at
     * most one such row.
     */
    Note deck() {
        for (Note note : db.getAllNotes()) if (note.type.equals("image_deck")) return note;
        return null;
    }

    @Test
    public void aFolderDeckTakesGalleryAndCameraImagesDropsOneAndSaves() throws Exception {
        // The "Biology" folder extra is what the saved note's category is later checked against.
        InsideFolderActivity folder = Robolectric.buildActivity(InsideFolderActivity.class,
                new Intent().putExtra("folder", "Biology")).setup().get();
        click(folder, "Images");
        ImageDeckCreateActivity editor = next(folder, ImageDeckCreateActivity.class);

        // The green picture lives in the app's files directory so FileProvider can hand it out as
        // a content Uri for the gallery result.
        File leaf = new File(app.getFilesDir(), "leaf.png");
        writePicture(new FileOutputStream(leaf), Color.GREEN);
        click(editor, "Gallery");
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The gallery pick is expected under request code 444, and the result is delivered back
        // under that same started intent.
        assertEquals(444, pick.requestCode);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app, "com.app.studynotesmaker.provider", leaf)));

        // Registering a resolvable activity for ACTION_IMAGE_CAPTURE gives the package manager a
        // handler for the capture intent when Camera is clicked.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = camera.activityInfo.name = "camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(editor, "Camera");
        ShadowActivity.IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(333, shot.requestCode);
        // The editor puts its target Uri in EXTRA_OUTPUT; the test writes a red picture there
        // itself and then reports RESULT_OK with no data.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(app.getContentResolver().openOutputStream(output), Color.RED);
        shadowOf(editor).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // A successful camera result is expected to start the crop screen under request code 203,
        // not to add the image directly.
        assertEquals(203, crop.requestCode);
        CropImageActivity cropper = NoteActivityTest.cropLeftHalf(crop.intent);
        click(cropper, app.getString(android.R.string.ok));
        // The cropper's own result code and intent are passed back, as if the crop screen had
        // finished.
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The grid holds the leaf plus the cropped shot; halving the 40x30 picture's width gives
        // the expected 20x30.
        assertEquals(2, grid(editor).getAdapter().getItemCount());
        String cameraUri = editor.images.get(1).uri;
        Bitmap cropped = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(Uri.parse(cameraUri)));
        assertEquals("20x30", cropped.getWidth() + "x" + cropped.getHeight());

        // Clicking the first grid cell removes the leaf, which leaves only the camera image for
        // the save.
        grid(editor).getChildAt(0).performClick();
        assertEquals(1, grid(editor).getAdapter().getItemCount());
        editor.titleEdit.setText("Leaves");
        shadowOf(editor).clickMenuItem(R.id.action_done);
        Note saved = deck();
        // The title comes from the edit field and the category comes from the folder extra.
        assertEquals("Leaves in Biology", saved.title + " in " + saved.category);
        assertTrue(saved.gridImageString.contains(cameraUri));
        // After saving, the editor opens the viewer on the note it just stored.
        assertEquals(saved.noteId, next(editor, ImageDeckViewActivity.class).note.noteId);
    }

    @Test
    public void aHomeDeckTakesADrawingFromThePaintScreen() {
        // Started from the home screen there is no folder extra, so the deck is saved with an
        // empty category.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, "Images");
        ImageDeckCreateActivity editor = next(home, ImageDeckCreateActivity.class);
        editor.titleEdit.setText("Sketches");
        click(editor, "Paint");
        PaintActivity paint = next(editor, PaintActivity.class);
        // The paint screen is idled before saving so that its setup work has run.
        shadowOf(Looper.getMainLooper()).idle();
        paint.findViewById(R.id.btn_save).performClick();

        // Saving in paint starts a new editor; the title check shows "Sketches" survives that
        // round trip.
        ImageDeckCreateActivity back = next(paint, ImageDeckCreateActivity.class);
        assertEquals("Sketches", back.titleEdit.getText().toString());
        assertEquals(1, grid(back).getAdapter().getItemCount());
        shadowOf(back).clickMenuItem(R.id.action_done);
        // Exactly one row exists, so the drawing was saved as a single deck.
        assertEquals(1, db.getAllNotes().size());
        assertEquals("", deck().category);
        // The viewer's first image Uri must match the one the editor added from the drawing.
        assertEquals(back.images.get(0).uri, next(back, ImageDeckViewActivity.class).images.get(0).uri);
    }

    @Test
    public void theViewerPagesThroughTheImagesAndItsEditUpdatesTheDeck() throws Exception {
        String[] uris = new String[2];
        // Two blue pictures are written as file Uris, one for each page of the deck.
        for (int i = 0; i < 2; i++) {
            File file = new File(app.getFilesDir(), "page" + i + ".png");
            writePicture(new FileOutputStream(file), Color.BLUE);
            uris[i] = Uri.fromFile(file).toString();
        }
        // The deck row is inserted directly, with its images as a JSON array of objects that each
        // hold a "uri" key, of type "image_deck" and in category "Geo".
        db.insertNote("d", "Maps", "", 1L, "[{\"uri\":\"" + uris[0] + "\"},{\"uri\":\"" + uris[1] + "\"}]", "image_deck", "Geo", "");
        ImageDeckViewActivity viewer = Robolectric.buildActivity(ImageDeckViewActivity.class,
                new Intent().putExtra("noteObj", deck()).putExtra("folder", "Geo")).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // A non-null drawable on each page's ImageView shows that both files were decoded.
        for (int i = 0; i < 2; i++) assertTrue(((ImageView) pager.getChildAt(i)).getDrawable() != null);

        viewer.findViewById(R.id.bt_edit).performClick();
        ImageDeckCreateActivity editor = next(viewer, ImageDeckCreateActivity.class);
        // Edit opens the editor preloaded with both of the deck's images.
        assertEquals(2, grid(editor).getAdapter().getItemCount());
        editor.titleEdit.setText("World maps");
        // Clicking the second cell removes it, so only the first Uri should remain in the saved
        // JSON.
        grid(editor).getChildAt(1).performClick();
        shadowOf(editor).clickMenuItem(R.id.action_done);
        // Still one row after saving, so the edit updated the existing note instead of inserting a
        // second one.
        assertEquals(1, db.getAllNotes().size());
        assertEquals("World maps in Geo", deck().title + " in " + deck().category);
        assertTrue(deck().gridImageString.contains(uris[0]) && !deck().gridImageString.contains(uris[1]));

        // Back from the viewer returns to the folder screen named by the viewer's "Geo" folder
        // extra.
        viewer.findViewById(R.id.bt_back).performClick();
        Intent back = shadowOf(viewer).getNextStartedActivity();
        assertEquals(InsideFolderActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Geo", back.getStringExtra("folder"));
    }

    @Test
    public void aBlankTitleOrAFailedPickSavesNothingAndBackLeaves() {
        ImageDeckCreateActivity editor = Robolectric.buildActivity(ImageDeckCreateActivity.class).setup().get();
        // A title of only spaces counts as blank: a toast appears, no screen starts and no row is
        // written.
        editor.titleEdit.setText("  ");
        shadowOf(editor).clickMenuItem(R.id.action_done);
        assertEquals("Please enter deck title", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(0, db.getAllNotes().size());
        click(editor, "Gallery");
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A cancelled pick and a pick of a file Uri with nothing behind it must both leave the
        // grid empty.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///gone.png")));
        assertEquals(0, grid(editor).getAdapter().getItemCount());

        // The toolbar's home item leads back to MainActivity.
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
