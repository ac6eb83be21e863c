/*
 * Covers mnemonic cards from editing through viewing. The editor builds each card from a question
 * plus keyword and value chip lists, rejects incomplete cards with a toast and deletes cards from
 * a snapping list. It saves a "mnemonic" note whose gridImageString holds the cards as JSON, and
 * the viewer's edit button reopens that same note. Other tests check how the editor handles a
 * picked picture, and the viewer's flip, its reset when the page changes, the hint bottom sheet
 * and back navigation. The helpers build the editor, fill and add a card, and advance the main
 * looper clock so animations and delayed posts finish.
 */
package com.app.studynotesmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.core.NotesDatabase;
import app.core.SnapToCenterHelper;
import model.ColorTheme;
import model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MnemonicsTest {

    /**
     * Opened on the same application as the activities, so it reads what they save.
     */
    NotesDatabase db = new NotesDatabase(RuntimeEnvironment.getApplication());

    static MnemonicCreateActivity editor(Intent intent) {
        return Robolectric.buildActivity(MnemonicCreateActivity.class, intent).setup().get();
    }

    /**
     * Keywords and values are newline-separated; each line appended to a chip field becomes one
     * chip, so "My\nVery\n" is saved as ["My","Very"]. addCard is called with a null view, as from
     * a click handler.
     */
    static void card(MnemonicCreateActivity editor, String question, String keywords, String values) {
        editor.questionText.setText(question);
        editor.keywordTag.append(keywords);
        editor.valueTag.append(values);
        editor.addCard(null);
    }

    /**
     * idleFor advances the looper clock by the given time and runs whatever becomes due; idle(0)
     * runs only the tasks due now.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void createsCardsSavesIntoTheFolderAndTheViewerEditsTheSameNote() {
        InsideFolderActivity folder = Robolectric.buildActivity(InsideFolderActivity.class,
                new Intent().putExtra("folder", "Biology")).setup().get();
        // The folder screen starts the editor, and that intent is used to build it, so the
        // "Biology" folder carries over.
        folder.createMnemonic(null);
        MnemonicCreateActivity editor = editor(shadowOf(folder).getNextStartedActivity());
        editor.titleEdit.setText("Planets");
        card(editor, "Inner planets", "My\nVery\n", "Mercury\nVenus\n");
        // After the first card is added, the card list appears and snaps its items to the centre
        // when flung.
        assertEquals(View.VISIBLE, editor.questionListLayout.getVisibility());
        assertTrue(editor.recyclerView.getOnFlingListener() instanceof SnapToCenterHelper);
        // A successful add clears the question and both chip lists, ready for the next card.
        assertTrue(editor.questionText.length() == 0 && editor.keywordTag.getChipValues().isEmpty() && editor.valueTag.getChipValues().isEmpty());
        card(editor, "Outer", "Jolly\n", "Jupiter\n");
        card(editor, "Dwarf", "Pluto\n", "Pluto\n");
        // Lets the list lay out its items so findViewByPosition can find position 1.
        idle(0);
        // Deleting position 1 removes "Outer", which leaves "Inner planets" and "Dwarf" in that
        // order.
        editor.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.bt_delete).performClick();
        assertEquals(2, editor.recyclerView.getAdapter().getItemCount());
        assertEquals("Dwarf", editor.cards.get(1).question);

        // The done item is sent through onOptionsItemSelected with a RoboMenuItem rather than a
        // real menu.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        Note saved = db.getAllNotes().get(0);
        assertEquals("mnemonic", saved.type);
        assertEquals("Biology", saved.category);
        // The saved JSON keeps the keyword chips in the order they were entered.
        assertTrue(saved.gridImageString.contains("\"keywords\":[\"My\",\"Very\"]"));
        Intent view = shadowOf(editor).getNextStartedActivity();
        assertEquals(MnemonicViewActivity.class.getName(), view.getComponent().getClassName());

        MnemonicViewActivity viewer = Robolectric.buildActivity(MnemonicViewActivity.class, view).setup().get();
        viewer.findViewById(R.id.bt_edit).performClick();
        // The viewer's edit button reopens the editor with both saved cards.
        MnemonicCreateActivity again = editor(shadowOf(viewer).getNextStartedActivity());
        assertEquals(2, again.cards.size());
        again.titleEdit.setText("Solar system");
        again.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals(1, db.getAllNotes().size());
        // The same noteId after saving proves the note was updated, not copied.
        assertEquals(saved.noteId, db.getAllNotes().get(0).noteId);
        assertEquals("Solar system", db.getAllNotes().get(0).title);
    }

    @Test
    public void eachFailingCardCheckShowsItsMessageAndAddsNothing() {
        MnemonicCreateActivity editor = editor(new Intent());
        // With no cards at all, saving is refused before any card check runs.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals("Please add cards to save", ShadowToast.getTextOfLatestToast());
        // Each row holds a question, keywords, values and the expected toast; the last row has two
        // keywords against one value.
        String[][] cases = {{" ", "a\n", "b\n", "Please add question"}, {"Q", "", "b\n", "Please add keywords"},
                {"Q", "a\n", "", "Please add values"}, {"Q", "a\nc\n", "b\n", "Number of keywords and values should be same"}};
        for (String[] c : cases) {
            // Both chip fields are cleared before each case because card() appends, so chips from
            // the previous case would otherwise remain.
            editor.keywordTag.setText("");
            editor.valueTag.setText("");
            card(editor, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, editor.cards.size());
        // Since no card was added, the card list stays hidden.
        assertEquals(View.GONE, editor.questionListLayout.getVisibility());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(0, db.getAllNotes().size());
    }

    @Test
    public void aGalleryPictureShowsWithItsRemoveControl() throws Exception {
        // Each test here runs FileProviderReset.reset() itself because this class has no @Before
        // method.
        FileProviderReset.reset();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "moon.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MnemonicCreateActivity editor = editor(new Intent());
        // A gallery result under request code 444 is fed in directly; the picture area shows and
        // its container gets two children.
        editor.onActivityResult(444, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(View.VISIBLE, editor.linLayout.getVisibility());
        assertEquals(2, editor.relLayout.getChildCount());
        // The remove control hides the picture area and empties its container.
        editor.removeImage.performClick();
        assertEquals(View.GONE, editor.linLayout.getVisibility());
        assertEquals(0, editor.relLayout.getChildCount());

        // A gallery's content URI with no file path column behind it is read through its stream.
        Uri content = FileProvider.getUriForFile(editor, "com.app.studynotesmaker.provider", file);
        // Only visibility is checked here, since this path reads the picture through the content
        // stream.
        editor.onActivityResult(444, Activity.RESULT_OK, new Intent().setData(content));
        assertEquals(View.VISIBLE, editor.linLayout.getVisibility());
    }

    @Test
    public void viewerShowsPagesFlipsTurnsBackOnPageChangeHintsAndGoesBack() {
        Note note = new Note();
        note.noteId = "m";
        // The JSON shape matches what the editor saves: a question string plus parallel keyword
        // and value arrays.
        note.gridImageString = "[{\"question\":\"Inner planets\",\"keywords\":[\"My\",\"Very\"],\"values\":[\"Mercury\",\"Venus\"]},"
                + "{\"question\":\"Outer\",\"keywords\":[\"Jolly\"],\"values\":[\"Jupiter\"]}]";
        MnemonicViewActivity viewer = Robolectric.buildActivity(MnemonicViewActivity.class,
                new Intent().putExtra("noteObj", note).putExtra("folder", "Biology")).setup().get();
        // Lets the pager build its pages before the card views are read.
        idle(0);
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        // cardViews keeps a front and a back view for each page.
        MnemonicViewActivity.CardPair first = viewer.cardViews.get(0);
        assertEquals("Inner planets", ((TextView) first.frontCard.findViewById(R.id.queText)).getText().toString());
        // The front card's background must be one of the ColorTheme palette colours, though which
        // one is not fixed.
        int colour = ((ColorDrawable) first.frontCard.findViewById(R.id.backgroundView).getBackground()).getColor();
        boolean inPalette = false;
        for (ColorTheme theme : new ColorTheme().getThemes()) inPalette |= Color.parseColor(theme.value) == colour;
        assertTrue(inPalette);

        viewer.findViewById(R.id.bt_flip).performClick();
        // One second of looper time lets the flip animation finish before visibility is checked.
        idle(1000);
        assertEquals(View.GONE, first.frontCard.getVisibility());
        assertEquals(View.VISIBLE, first.backCard.getVisibility());
        RecyclerView rows = first.backCard.findViewById(R.id.recyclerView);
        // One row for each keyword/value pair; the second row shows "Venus".
        assertEquals(2, rows.getChildCount());
        assertEquals("Venus", ((TextView) rows.getChildAt(1).findViewById(R.id.value)).getText().toString());

        // Moving to another page turns the first card back to its front.
        viewer.viewPager.setCurrentItem(1);
        idle(1000);
        assertEquals(View.VISIBLE, first.frontCard.getVisibility());
        assertEquals(View.GONE, first.backCard.getVisibility());

        // With page 1 showing, the hint sheet opens with that card's first keyword, "Jolly"; a
        // second press hides it.
        viewer.findViewById(R.id.bt_hint).performClick();
        idle(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, viewer.bottomSheet.getState());
        assertEquals("Jolly", ((TextView) viewer.findViewById(R.id.hint)).getText().toString());
        viewer.findViewById(R.id.bt_hint).performClick();
        idle(1000);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, viewer.bottomSheet.getState());

        // Back returns to the folder screen named by the viewer's "Biology" folder extra.
        viewer.findViewById(R.id.bt_back).performClick();
        Intent back = shadowOf(viewer).getNextStartedActivity();
        assertEquals(InsideFolderActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Biology", back.getStringExtra("folder"));
    }
}
