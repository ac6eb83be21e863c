/*
 * Exercises the rich-text note editor. The tests cover saving a note with a bold word into a
 * folder and reopening it with the bold span restored, refusing a blank title, and applying a
 * colour or a wallpaper from the theme sheet. They also cover adding gallery and cropped camera
 * images to the attachment grid, refusing an oversized image, and routing the editor toolbar's
 * image, mention and video picks back into the text. picture() writes a solid 40x30 PNG and
 * returns its FileProvider content Uri. cropLeftHalf is also used by the image deck tests.
 */
package com.app.studynotesmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;
import com.conqr.are.activities.Are_VideoPlayerActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import arespans.AtSpan;
import atmodel.AtItem;
import model.Note;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.NotesDatabase;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteActivityTest {

    /**
     * Opened on the same application as the activities, so saved notes are visible here.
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

    static NoteActivity open(Intent intent) {
        return Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
    }

    Uri picture(String name, int colour) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return FileProvider.getUriForFile(app, "com.app.studynotesmaker.provider", file);
    }

    /** Opens the crop screen and drags its window's right edge to the middle of the picture. */
    static CropImageActivity cropLeftHalf(Intent crop) {
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The image view is reached as the first child of the first child of the content frame, so
        // this depends on the crop screen's layout.
        ImageView view = (ImageView) ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The points are in bitmap coordinates: for a 40x30 picture the drag runs from (40,15) to
        // (20,15), from the right edge to the middle.
        float width = view.getDrawable().getIntrinsicWidth(), middle = view.getDrawable().getIntrinsicHeight() / 2f;
        float[] drag = {width, middle, width / 2, middle};
        // mapPoints rewrites the array in place into view coordinates, which is what the touch
        // events must use.
        view.getImageMatrix().mapPoints(drag);
        // A down, move and up sequence at event time 0 is enough for the crop window to move its
        // right edge.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, drag[0], drag[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, drag[2], drag[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, drag[2], drag[3], 0));
        return cropper;
    }

    @Test
    public void savesAStyledNoteIntoItsFolderThenReopensAndUpdatesIt() {
        NoteActivity editor = open(new Intent().putExtra("folder", "Biology"));
        editor.titleEditText.setText("Cells");
        editor.editor.getARE().setText("Cells divide");
        // Selects "Cells", the first five characters, before the first toolbar button is pressed.
        editor.editor.getARE().setSelection(0, 5);
        // The reopened text's bold span over 0..5 shows that this first toolbar button applies
        // bold.
        editor.toolbar.getChildAt(0).performClick();
        editor.findViewById(R.id.saveBtn).performClick();

        // A note saved with a folder extra returns to that folder's screen.
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(InsideFolderActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Biology", back.getStringExtra("folder"));
        Note saved = db.getAllNotes().get(0);
        assertEquals("rich_text", saved.type);
        assertEquals("Biology", saved.category);
        // With no attachments, the image list is stored as an empty JSON array.
        assertEquals("[]", saved.gridImageString);
        // The description is stored as HTML, with the bold selection written as <b>Cells</b>.
        assertTrue(saved.description, saved.description.contains("<b>Cells</b>"));
        // With no theme picked, the stored theme still includes #ffffff.
        assertTrue(saved.theme.contains("#ffffff"));

        // Reopening from the "noteObj" extra loads the title and rebuilds the bold span from the
        // HTML.
        NoteActivity again = open(new Intent().putExtra("noteObj", saved).putExtra("folder", "Biology"));
        assertEquals("Cells", again.titleEditText.getText().toString());
        Editable text = again.editor.getARE().getText();
        assertTrue(text.toString().startsWith("Cells divide"));
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(0, text.getSpanStart(bold));
        assertEquals(5, text.getSpanEnd(bold));

        again.titleEditText.setText("Cell biology");
        again.findViewById(R.id.saveBtn).performClick();
        // Still one row after the second save, so the existing note was updated.
        assertEquals(1, db.getAllNotes().size());
        assertEquals("Cell biology", db.getAllNotes().get(0).title);
    }

    @Test
    public void blankTitleIsRefusedAndBackLeavesWithoutSaving() {
        NoteActivity editor = open(new Intent());
        editor.titleEditText.setText("   ");
        // A title of only spaces is refused with a toast, and no screen is started.
        editor.findViewById(R.id.saveBtn).performClick();
        assertEquals("Please enter note title", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.titleEditText.setText("Draft");
        // Back leaves for MainActivity without saving, even though a title is now filled in.
        editor.findViewById(R.id.backBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, db.getAllNotes().size());
    }

    /**
     * Scrolls the theme grid so the requested position gets a bound view, idling before and after
     * so layout runs. If the view still was not laid out, findViewByPosition returns null.
     */
    View swatch(Dialog sheet, int position) {
        RecyclerView grid = sheet.findViewById(R.id.recyclerViewTheme);
        shadowOf(Looper.getMainLooper()).idle();
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return grid.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void themeSheetAppliesAColourOrAWallpaperAndSavesIt() {
        NoteActivity editor = open(new Intent());
        editor.findViewById(R.id.rteTheme).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Swatch 1 sets a plain colour background and keeps the wallpaper view hidden.
        swatch(sheet, 1).performClick();
        assertEquals(Color.parseColor("#FFFDE7"), ((ColorDrawable) editor.backgroundLayout.getBackground()).getColor());
        assertEquals(View.GONE, editor.backgroundView.getVisibility());

        // Swatch 20 is a wallpaper: the wallpaper view shows and the saved theme names
        // "wallpaper3".
        swatch(sheet, 20).performClick();
        assertEquals(View.VISIBLE, editor.backgroundView.getVisibility());
        editor.titleEditText.setText("Patterned");
        editor.findViewById(R.id.saveBtn).performClick();
        assertTrue(db.getAllNotes().get(0).theme.contains("wallpaper3"));

        // With dark theme on, picking swatch 0 gives the title the grey_3 text colour.
        editor.darkThemeEnabled = true;
        swatch(sheet, 0).performClick();
        assertEquals(app.getColor(R.color.grey_3), editor.titleEditText.getCurrentTextColor());
    }

    @Test
    public void galleryAndCameraImagesAreAddedToTheGrid() throws Exception {
        NoteActivity editor = open(new Intent());
        // Request code 444 is the gallery pick; the picture is copied into the cache directory
        // under its own name and attached by a provider Uri.
        editor.onActivityResult(444, Activity.RESULT_OK, new Intent().setData(picture("leaf.png", Color.GREEN)));
        assertTrue(new File(editor.getCacheDir(), "leaf.png").exists());
        assertEquals(1, editor.attachments.size());
        assertTrue(editor.attachments.get(0).uri.startsWith("content://com.app.studynotesmaker.provider/"));

        // The camera's picture is green on its left half and red on its right.
        File shot = new File(app.getFilesDir(), "shot.png");
        int[] pixels = new int[40 * 30];
        // i % 40 is the pixel's column, so columns 0 to 19 are green and 20 to 39 are red.
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % 40 < 20 ? Color.GREEN : Color.RED;
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(pixels, 40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera's output path is set directly, so a RESULT_OK under 333 with null data reads
        // that file and starts the crop screen.
        editor.cameraImagePath = shot.getPath();
        editor.onActivityResult(333, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(203, crop.requestCode);
        CropImageActivity cropper = cropLeftHalf(crop.intent);
        ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the crop screen's layout is clicked to confirm the crop and set the
        // cropper's result.
        screen.getChildAt(1).performClick();
        editor.onActivityResult(203, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Bitmap cropped = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(Uri.parse(editor.attachments.get(1).uri)));
        // Keeping the left half gives 20x30, and pixel (19,15), the last column of that half, must
        // still be green.
        assertEquals("20x30", cropped.getWidth() + "x" + cropped.getHeight());
        assertTrue(Color.green(cropped.getPixel(19, 15)) > 200 && Color.red(cropped.getPixel(19, 15)) < 50);

        // Idling lets the grid lay out its cells before the first one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) editor.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The started intent carries the view intent in EXTRA_INTENT, as a chooser does, and that
        // view intent holds the first attachment's Uri.
        Intent view = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(editor.attachments.get(0).uri, view.getDataString());
    }

    @Test
    public void anImageOverTheSizeLimitIsRefused() throws Exception {
        File big = new File(app.getFilesDir(), "big.png");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // The sparse file is 16 × 1024 × 1024 = 16,777,216 bytes, above the 15 × 1024 × 1024 =
            // 15,728,640 that the toast's 15mb names.
            file.setLength(16L * 1024 * 1024);
        }
        NoteActivity editor = open(new Intent());
        editor.onActivityResult(444, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app, "com.app.studynotesmaker.provider", big)));
        assertEquals("File size cannot be more than 15mb", ShadowToast.getTextOfLatestToast());
        assertEquals(0, editor.attachments.size());
    }

    @Test
    public void editorToolbarPicksGoIntoTheText() throws Exception {
        NoteActivity editor = open(new Intent());
        Editable text = editor.editor.getARE().getText();
        // Request code 1 is the toolbar's image pick; it inserts one ImageSpan into the text.
        editor.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picture("pic.png", Color.BLUE)));
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);

        editor.editor.getARE().setSelection(text.length());
        editor.editor.getARE().getText().append("@");
        // The mention is placed at insertPosition, set just after the typed "@", so the result
        // text ends with "@Ada" carrying one AtSpan.
        arestyles.AtStyle.insertPosition = text.length();
        editor.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("atItem", new AtItem("Ada", Color.BLUE)));
        assertTrue(text.toString().endsWith("@Ada"));
        assertEquals(1, text.getSpans(0, text.length(), AtSpan.class).length);

        // Request code 3 is the video pick; it starts the player screen under request code 4
        // instead of changing the text directly.
        editor.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/clip.mp4")));
        ShadowActivity.IntentForResult player = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Are_VideoPlayerActivity.class.getName(), player.intent.getComponent().getClassName());
        assertEquals(4, player.requestCode);
    }
}
