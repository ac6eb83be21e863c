/*
 * Checks the home screen's two states by building a fresh MainActivity for each. With no notes,
 * the empty layout is visible and the main layout is gone. After inserting a folder row and a
 * rich-text row, the main layout shows, and the list holds three items, with the folder first and
 * the note second.
 */
package com.app.studynotesmaker.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.NotesDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsEmptyThenListsFoldersAndNotes() {
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_note_layout).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.main_layout).getVisibility());

        NotesDatabase db = new NotesDatabase(RuntimeEnvironment.getApplication());
        db.insertNote("f", "Biology", "", 1L, "", "folder", "", "");
        db.insertNote("n", "Cells", "<p>x</p>", 2L, "[]", "rich_text", "", "");
        // A second activity is built after the inserts so that it loads both rows.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, home.findViewById(R.id.main_layout).getVisibility());
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Two rows give three adapter items; since children 0 and 1 are the folder and the note,
        // the extra item is neither of those.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Biology", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Cells", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }
}
