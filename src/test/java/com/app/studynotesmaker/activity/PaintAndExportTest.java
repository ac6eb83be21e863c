/*
 * Drives the paint, save and PDF-export screens end to end under Robolectric with native graphics,
 * checking the pixels, files, intents and notifications each step leaves behind. The @Before step
 * points external storage at the Downloads folder's parent, so exports land where the tests look.
 * stroke fakes one finger drag, saved decodes an attachment back into pixels, and findRecycler
 * digs the colour list out of a dialog. exportOf builds a note with a fixed HTML body and a given
 * theme and opens it for export. pageImage inflates the image that the PDF shadow writes for the
 * first page.
 */
package com.app.studynotesmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;
import com.app.studynotesmaker.utils.DrawView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.InflaterInputStream;

import model.Note;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintAndExportTest {

    Application app = RuntimeEnvironment.getApplication();

    File downloads;

    /**
     * Runs before each test, so every test starts with an existing Downloads folder.
     */
    @Before
    public void clearFileRoots() throws Exception {
        FileProviderReset.reset();
        // As on a device, the public Downloads folder lies in the external storage directory.
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Uses the parent of Downloads so that the external storage root and the public Downloads
        // folder agree.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
    }

    /**
     * Sends down, move and up at the same y, so the view sees one horizontal drag from fromX to
     * toX.
     */
    static void stroke(DrawView view, float fromX, float toX, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /**
     * Opens the content URI through the app's resolver; the result is null when the stream is not
     * an image BitmapFactory can decode.
     */
    Bitmap saved(String uri) throws Exception {
        return BitmapFactory.decodeStream(app.getContentResolver().openInputStream(Uri.parse(uri)));
    }

    @Test
    public void drawingIsSavedIntoTheNoteAndShownInTheEditor() throws Exception {
        // The "folder" extra, here "Art", is expected back on the intent that returns from the
        // paint screen.
        NoteActivity editor = Robolectric.buildActivity(NoteActivity.class, new Intent().putExtra("folder", "Art")).setup().get();
        editor.titleEditText.setText("Sketch");
        // Tapping the paint button only queues an activity start, so the intent is taken from the
        // shadow and launched by hand.
        editor.findViewById(R.id.rtePaint).performClick();
        Intent toPaint = shadowOf(editor).getNextStartedActivity();
        assertTrue(toPaint.getBooleanExtra("isNewNote", false));

        PaintActivity paint = Robolectric.buildActivity(PaintActivity.class, toPaint).setup().get();
        // Runs work already posted to the main thread before the canvas is touched.
        shadowOf(Looper.getMainLooper()).idle();
        DrawView canvas = paint.drawView;
        stroke(canvas, 10, 100, 20);
        // The first stroke uses the view's starting colour, and the pixel at x=50 lies inside the
        // 10..100 stroke.
        assertEquals(Color.GREEN, canvas.bitmap.getPixel(50, 20));

        paint.btnColor.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView swatches = (RecyclerView) findRecycler(picker.getWindow().getDecorView());
        // The swatch list must be laid out before getChildAt(1) can return a child.
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a swatch is expected to close the picker as well as set the colour.
        swatches.getChildAt(1).performClick();
        assertFalse(picker.isShowing());
        paint.btnStroke.performClick();
        assertEquals(View.VISIBLE, paint.rangeBar.getVisibility());
        // The range bar's value goes straight to the view's stroke width, 40 here.
        paint.rangeBar.setValues(40f);
        assertEquals(40, canvas.strokeWidth);
        stroke(canvas, 10, 100, 120);
        // The second stroke at y=120 uses the colour picked from the second swatch, "#F44336".
        assertEquals(Color.parseColor("#F44336"), canvas.bitmap.getPixel(50, 120));

        // Undo removes only the last stroke, which is why y=120 is white in the saved image later.
        paint.btnUndo.performClick();
        // Where no file can be made (here a plain file stands where the folder goes) the save says so.
        File images = new File(paint.getExternalFilesDir(null), "Images");
        // With a plain file named Images in place, the save cannot make its folder and must fail.
        images.delete();
        images.createNewFile();
        paint.btnSave.performClick();
        assertEquals("Drawing could not be saved", ShadowToast.getTextOfLatestToast());
        // A failed save stays on the paint screen.
        assertNull(shadowOf(paint).getNextStartedActivity());
        // Removing the blocking file lets the second save go through.
        images.delete();
        paint.btnSave.performClick();
        Intent back = shadowOf(paint).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Art", back.getStringExtra("folder"));
        // The saved drawing comes back as a content URI from the app's file provider, inside the
        // note's grid image string.
        Note note = (Note) back.getSerializableExtra("noteObj");
        assertTrue(note.gridImageString.contains("content://com.app.studynotesmaker.fileprovider/"));

        // Reopening the editor with the returned intent shows that the note's attachment list and
        // grid both pick up the drawing.
        NoteActivity reopened = Robolectric.buildActivity(NoteActivity.class, back).setup().get();
        assertEquals(1, reopened.attachments.size());
        Bitmap drawing = saved(reopened.attachments.get(0).uri);
        // The green first stroke is kept at (50,20), and the undone stroke leaves (50,120) white.
        assertEquals(Color.GREEN, drawing.getPixel(50, 20));
        assertEquals(Color.WHITE, drawing.getPixel(50, 120));
        assertEquals(1, ((RecyclerView) reopened.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Depth-first search that returns the first RecyclerView found, or null when the tree has
     * none.
     */
    static View findRecycler(View view) {
        if (view instanceof RecyclerView) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The description holds HTML and the grid list is empty ("[]"), so the preview shows text
     * only; "isNewNote" and "Biology" travel on to the editor that opens after the export.
     */
    ExportNoteActivity exportOf(String title, String theme) {
        Note note = new Note();
        note.noteId = "n";
        note.title = title;
        note.description = "<p>Mitosis <b>splits</b></p>";
        note.gridImageString = "[]";
        note.theme = theme;
        return Robolectric.buildActivity(ExportNoteActivity.class,
                new Intent().putExtra("noteObj", note).putExtra("isNewNote", true).putExtra("folder", "Biology")).setup().get();
    }

    /** The pixels of the first page's image in an exported PDF, as RGB triples. */
    static byte[] pageImage(File pdf) throws Exception {
        // ISO-8859-1 maps each byte to one char and back, so string offsets equal byte offsets and
        // the binary stream survives the round trip.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // Finds the first image object, then its "stream\n" marker; +7 skips those seven
        // characters to reach the data.
        int start = content.indexOf("stream\n", content.indexOf("/Subtype /Image")) + 7;
        // Data ends right before "\nendstream", the layout the PDF shadow's stream helper writes.
        byte[] deflated = content.substring(start, content.indexOf("\nendstream", start)).getBytes(StandardCharsets.ISO_8859_1);
        // The image is FlateDecode, so inflating gives raw RGB bytes, three per pixel.
        return new InflaterInputStream(new ByteArrayInputStream(deflated)).readAllBytes();
    }

    @Test
    public void previewShowsTheNoteAndExportWritesAOnePagePdf() throws Exception {
        ExportNoteActivity export = exportOf("Cell cycle", "{\"value\":\"#FFFDE7\",\"isColor\":true}");
        assertEquals("Cell cycle", ((TextView) export.findViewById(R.id.title)).getText().toString());
        // The HTML tags are rendered away, leaving "Mitosis splits".
        assertEquals("Mitosis splits", ((TextView) export.findViewById(R.id.description)).getText().toString().trim());
        assertEquals(Color.parseColor("#FFFDE7"), ((ColorDrawable) export.mainLayout.getBackground()).getColor());

        export.onOptionsItemSelected(new RoboMenuItem(R.id.action_export));
        // Spaces are dropped from the title, so "Cell cycle" is written as "Cellcycle.pdf".
        File pdf = new File(downloads, "Cellcycle.pdf");
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content.startsWith("%PDF"));
        // The limit -1 keeps trailing empty parts, so pieces minus one counts matches; the
        // trailing space keeps "/Type /Pages" out of the count.
        assertEquals(1, content.split("/Type /Page ", -1).length - 1);
        // The page holds what the app drew: the note's background and, darker, its text.
        byte[] page = pageImage(pdf);
        // One RGB triple per pixel of the layout, e.g. a 100×200 layout gives 60000 bytes.
        assertEquals(export.mainLayout.getWidth() * export.mainLayout.getHeight() * 3, page.length);
        // Bytes 1 and 2 are the green and blue of the top-left pixel, which must match the FD and
        // E7 of the "#FFFDE7" background.
        assertEquals(0xFDE7, (page[1] & 0xff) << 8 | (page[2] & 0xff));
        int darkest = 255;
        for (byte value : page) darkest = Math.min(darkest, value & 0xff);
        // Any byte below 128 shows that something darker than the background, the text, was drawn.
        assertTrue(darkest < 128);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's tap intent must open the file that was just written.
        Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertTrue(open.getData().toString().endsWith("Cellcycle.pdf"));
        // After exporting, the screen goes back to the editor with the same note and folder.
        Intent back = shadowOf(export).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Cell cycle", ((Note) back.getSerializableExtra("noteObj")).title);
        assertEquals("Biology", back.getStringExtra("folder"));

        // A wallpaper note shows its wallpaper behind the preview and exports the same way.
        ExportNoteActivity papered = exportOf("Meiosis", "{\"value\":\"wallpaper8\",\"isColor\":false}");
        Bitmap wallpaper = BitmapFactory.decodeResource(app.getResources(), R.drawable.wallpaper8);
        // Compares one pixel of the decoded wallpaper with the background bitmap to show the same
        // image is used.
        assertEquals(wallpaper.getPixel(0, 0), ((BitmapDrawable) papered.mainLayout.getBackground()).getBitmap().getPixel(0, 0));
        papered.onOptionsItemSelected(new RoboMenuItem(R.id.action_export));
        assertTrue(new File(downloads, "Meiosis.pdf").exists());
        // Each export posts its own notification, so two exports in this test give two.
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void exportNamesKeepLettersAndDigitsAndNeverOverwrite() throws Exception {
        // Only letters and digits are kept, so "My Notes: Ch.1" becomes "MyNotesCh1".
        ExportNoteActivity export = exportOf("My Notes: Ch.1", "");
        export.exportToPdf();
        // The name is already taken, so the second export adds "(1)" before ".pdf" instead of
        // replacing the file.
        export.exportToPdf();
        assertTrue(new File(downloads, "MyNotesCh1.pdf").exists());
        assertTrue(new File(downloads, "MyNotesCh1(1).pdf").exists());

        // A title with no letters or digits falls back to a 36-character name of hex digits and
        // hyphens, the shape of a UUID string.
        exportOf("!!!", "").exportToPdf();
        String[] names = downloads.list((dir, name) -> name.matches("[0-9a-f-]{36}\\.pdf"));
        assertEquals(1, names.length);
    }

    @Test
    public void plainWhiteInDarkModeGivesTheDarkBackground() {
        // commit() writes the preference at once, before the activity reads it.
        app.getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putBoolean("activateDarkTheme", true).commit();
        ExportNoteActivity dark = exportOf("D", "{\"value\":\"#ffffff\",\"isColor\":true}");
        // In dark mode a white colour theme is shown with grey_80 instead.
        assertEquals(app.getColor(R.color.grey_80), ((ColorDrawable) dark.mainLayout.getBackground()).getColor());
    }
}
