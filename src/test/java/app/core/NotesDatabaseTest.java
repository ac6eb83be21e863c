/*
 * Checks NotesDatabase under Robolectric. Two notes are inserted, one is updated, the other is
 * deleted, and all notes are read back. Another test shows that null category and theme values
 * read back as empty strings.
 */
package app.core;

import static org.junit.Assert.assertEquals;


import java.util.ArrayList;

import model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotesDatabaseTest {

    @Test
    public void insertsReadsUpdatesAndDeletesNotes() {
        NotesDatabase db = new NotesDatabase(RuntimeEnvironment.getApplication());
        db.insertNote("a", "Biology", "<p>cells</p>", 100L, "[]", "rich_text", null, null);
        // The second note exists only to be deleted, which shows that deleteNote removes just the
        // row with that id.
        db.insertNote("b", "Chem", "", 200L, "[]", "folder", "", "{}");

        // The argument order is id, title, description, posted time, grid images, type, category
        // and theme, which is the order the fields are checked in below.
        db.updateNote("a", "Biology 2", "<p>more</p>", 300L, "[\"x\"]", "rich_text", "Chem", "{\"c\":1}");
        db.deleteNote("b");

        ArrayList<Note> notes = db.getAllNotes();
        assertEquals(1, notes.size());
        Note note = notes.get(0);
        assertEquals("a", note.noteId);
        assertEquals("Biology 2", note.title);
        assertEquals(300L, note.postedAtTime);
        assertEquals("<p>more</p>", note.description);
        assertEquals("[\"x\"]", note.gridImageString);
        assertEquals("Chem", note.category);
        assertEquals("rich_text", note.type);
        assertEquals("{\"c\":1}", note.theme);
    }

    @Test
    public void missingCategoryAndThemeReadBackEmpty() {
        NotesDatabase db = new NotesDatabase(RuntimeEnvironment.getApplication());
        db.insertNote("a", "Biology", "", 100L, "[]", "rich_text", null, null);

        // Only one note was inserted, so index 0 is it.
        Note note = db.getAllNotes().get(0);
        assertEquals("", note.category);
        assertEquals("", note.theme);
    }
}
