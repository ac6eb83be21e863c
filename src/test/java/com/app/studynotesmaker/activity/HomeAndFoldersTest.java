/*
 * Covers the home list and the folder screen against three seeded notes: a folder "Biology", a
 * rich-text note "Cells" in it and a top-level mnemonic "Rhymes". The tests check which rows each
 * screen shows and what tapping them opens, then creating folders, deleting, and moving notes
 * between home and a folder. The helpers idle the main looper before looking at rows, dialog
 * buttons or spinners, because lists and dialogs fill only after posted work runs. Results are
 * checked in both the database and the intent each screen starts.
 */
package com.app.studynotesmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;

import java.util.ArrayList;

import model.Note;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.NotesDatabase;

@RunWith(RobolectricTestRunner.class)
public class HomeAndFoldersTest {

    NotesDatabase db;

    @Before
    public void fillTable() {
        // The arguments used here are the id first, the title second, the type sixth and the
        // category seventh; an empty category puts a note at the top level.
        db = new NotesDatabase(RuntimeEnvironment.getApplication());
        db.insertNote("f", "Biology", "", 1L, "", "folder", "", "");
        db.insertNote("c", "Cells", "", 2L, "[]", "rich_text", "Biology", "");
        db.insertNote("r", "Rhymes", "", 3L, "[]", "mnemonic", "", "");
    }

    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Idling lets the recycler lay out; a position that is not laid out returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Spinner spinner(Dialog dialog) {
        // Idles first so whatever the dialog posted when it opened, such as filling the spinner,
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.findViewById(R.id.folderSpinner);
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    ArrayList<String> titles() {
        ArrayList<String> titles = new ArrayList<>();
        for (Note note : db.getAllNotes()) titles.add(note.title);
        return titles;
    }

    @Test
    public void homeListsTopLevelItemsAndOpensEachType() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three adapter items are expected, with the folder first; "Cells" sits inside the folder
        // and is not a home row.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Biology", title(row(home, 0)));

        row(home, 0).performClick();
        Intent folder = shadowOf(home).getNextStartedActivity();
        assertEquals(InsideFolderActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("Biology", folder.getStringExtra("folder"));

        // The mnemonic row opens its viewer with the whole Note passed as the "noteObj" extra.
        row(home, 1).performClick();
        Intent mnemonic = shadowOf(home).getNextStartedActivity();
        assertEquals(MnemonicViewActivity.class.getName(), mnemonic.getComponent().getClassName());
        assertEquals("Rhymes", ((Note) mnemonic.getSerializableExtra("noteObj")).title);
    }

    Dialog openCreateFolder(MainActivity home, String name) {
        // Opens the dialog through the options menu, types the name and presses save; the dialog
        // is returned so callers can check whether it closed.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_create_folder));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.folderName)).setText(name);
        dialog.findViewById(R.id.bt_save).performClick();
        return dialog;
    }

    @Test
    public void createFolderAddsANewName() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The padded name is expected to be stored trimmed, and home is restarted afterwards.
        openCreateFolder(home, "  Physics ");
        assertTrue(titles().contains("Physics"));
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createFolderRefusesHomeDuplicatesAndBlankNames() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The checks ignore case: "HoMe" is refused as the reserved name, and "biology" clashes
        // with "Biology".
        String[][] cases = {{"HoMe", "You cannot name a folder 'Home'"},
                {"biology", "Folder with the same name already exists"},
                {"   ", "Please enter folder name"}};
        for (String[] c : cases) {
            Dialog dialog = openCreateFolder(home, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // None of the refused names may add a row.
        assertEquals(3, db.getAllNotes().size());
    }

    @Test
    public void deletingAFolderTakesItsNotesAndCancelKeepsAll() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(home, 0).findViewById(R.id.bt_delete).performClick();
        // The negative button cancels, and all three notes stay.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, db.getAllNotes().size());

        row(home, 0).findViewById(R.id.bt_delete).performClick();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Deleting the folder also removes "Cells", which was filed in it, leaving only "Rhymes".
        assertEquals("[Rhymes]", titles().toString());
    }

    @Test
    public void deletingInsideAFolderRemovesTheNote() {
        InsideFolderActivity inside = Robolectric.buildActivity(InsideFolderActivity.class,
                new Intent().putExtra("folder", "Biology")).setup().get();
        row(inside, 0).findViewById(R.id.bt_delete).performClick();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, db.getAllNotes().size());
        // One of two folder items is deleted, and the list still holds one item after refreshing.
        assertEquals(1, ((RecyclerView) inside.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void movingANoteStoresTheFolderAndOpensIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(home, 1).findViewById(R.id.bt_move).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Spinner entry 1 is "Biology"; entry 0 stands for home, as the category "" asserted below
        // shows.
        spinner(dialog).setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.bt_save).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(InsideFolderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Biology", opened.getStringExtra("folder"));

        InsideFolderActivity inside = Robolectric.buildActivity(InsideFolderActivity.class, opened).setup().get();
        // After the move the folder screen shows three items, and "Cells" is still its first row.
        assertEquals(3, ((RecyclerView) inside.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        row(inside, 0).findViewById(R.id.bt_move).performClick();
        dialog = ShadowDialog.getLatestDialog();
        spinner(dialog).setSelection(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.bt_save).performClick();
        // Moving to entry 0 stores an empty category and opens home.
        assertEquals(MainActivity.class.getName(), shadowOf(inside).getNextStartedActivity().getComponent().getClassName());
        for (Note note : db.getAllNotes()) {
            if (note.noteId.equals("c")) assertEquals("", note.category);
            if (note.noteId.equals("r")) assertEquals("Biology", note.category);
        }
    }

    @Test
    public void insideAFolderListsItsNotesCreatesIntoItAndGoesHome() {
        InsideFolderActivity inside = Robolectric.buildActivity(InsideFolderActivity.class,
                new Intent().putExtra("folder", "Biology")).setup().get();
        assertEquals(2, ((RecyclerView) inside.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Cells", title(row(inside, 0)));
        // Two items are listed: "Cells" and a placeholder after it.
        assertTrue(inside.notes.get(1).isPlaceholder);

        // A note created here gets the folder name in its intent.
        inside.createNote(null);
        Intent create = shadowOf(inside).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("Biology", create.getStringExtra("folder"));

        // Back and the action bar's home button both start the home screen.
        inside.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(inside).getNextStartedActivity().getComponent().getClassName());
        inside.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(inside).getNextStartedActivity().getComponent().getClassName());
    }
}
