/*
 * Exercises the flashcard editor and viewer from start to end. The editor is reached from home,
 * from the "create_flashcard" push action and from a folder, and its checks reject saving with no
 * cards and adding a card with a blank question or answer. A save stores a "flashcard" note in the
 * editor's folder, with its cards as JSON in gridImageString, and opens the viewer. The viewer's
 * edit button reopens that note, so a second save updates it rather than adding one. A second test
 * feeds the viewer a note built in memory and checks how cards flip and reset on page change.
 */
package com.app.studynotesmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.studynotesmaker.R;

import java.time.Duration;

import app.core.NotesDatabase;
import model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlashCardsTest {

    /**
     * Each test runs on a new instance and starts with an empty table, so the only note read back
     * is the one the editor saved.
     */
    NotesDatabase db = new NotesDatabase(RuntimeEnvironment.getApplication());

    static Intent started(Activity activity) {
        // Reading the next started intent removes it from the shadow's queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void card(FlashCardCreateActivity editor, String question, String answer) {
        editor.questionText.setText(question);
        editor.answerText.setText(answer);
        // The click handler is called directly; the null stands in for the tapped view.
        editor.addCard(null);
    }

    @Test
    public void createOpensFromEachEntryChecksCardsSavesAndTheViewerEditsTheSameNote() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.createFlashcard(null);
        assertEquals(FlashCardCreateActivity.class.getName(), started(home).getComponent().getClassName());
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("click_action", "create_flashcard")).setup().get();
        assertEquals(FlashCardCreateActivity.class.getName(), started(pushed).getComponent().getClassName());
        InsideFolderActivity folder = Robolectric.buildActivity(InsideFolderActivity.class,
                new Intent().putExtra("folder", "Biology")).setup().get();
        folder.createFlashcard(null);
        // The editor is built from the folder's intent, so it saves into "Biology".
        FlashCardCreateActivity editor = Robolectric.buildActivity(FlashCardCreateActivity.class, started(folder)).setup().get();

        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals("Please add cards to save", ShadowToast.getTextOfLatestToast());
        // A question of only a space counts as blank.
        card(editor, " ", "Nucleus");
        assertEquals("Please add question", ShadowToast.getTextOfLatestToast());
        card(editor, "Control centre?", " ");
        assertEquals("Please add answer", ShadowToast.getTextOfLatestToast());
        // The card list stays hidden while nothing has been added.
        assertEquals(View.GONE, editor.questionListLayout.getVisibility());
        card(editor, "Control centre?", "Nucleus");
        card(editor, "Powerhouse?", "Mitochondria");
        assertEquals(View.VISIBLE, editor.questionListLayout.getVisibility());
        // A successful add clears the question field for the next card.
        assertEquals("", editor.questionText.getText().toString());
        assertEquals(2, editor.recyclerView.getAdapter().getItemCount());

        editor.titleEdit.setText("Cells");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        Note saved = db.getAllNotes().get(0);
        assertEquals("flashcard", saved.type);
        assertEquals("Biology", saved.category);
        Intent view = started(editor);
        assertEquals(FlashCardViewActivity.class.getName(), view.getComponent().getClassName());

        FlashCardViewActivity viewer = Robolectric.buildActivity(FlashCardViewActivity.class, view).setup().get();
        viewer.findViewById(R.id.bt_edit).performClick();
        // The edit button sends the same note to a new editor, which loads both cards.
        FlashCardCreateActivity again = Robolectric.buildActivity(FlashCardCreateActivity.class, started(viewer)).setup().get();
        assertEquals(2, again.cards.size());
        // Idling lets the recycler lay out its rows before a row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        again.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.bt_delete).performClick();
        again.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals(1, db.getAllNotes().size());
        // Same id and one row means the second save updated the note in place.
        assertEquals(saved.noteId, db.getAllNotes().get(0).noteId);
        // Only the second card is left, and its JSON now carries an "id" ahead of question and
        // answer.
        assertEquals("[{\"id\":\"" + again.cards.get(0).id + "\",\"question\":\"Powerhouse?\",\"answer\":\"Mitochondria\"}]",
                db.getAllNotes().get(0).gridImageString);
    }

    @Test
    public void viewerFlipsToTheAnswerTurnsBackOnPageChangeAndGoesHome() {
        Note note = new Note();
        note.noteId = "f";
        // These cards carry no ids, so the viewer must accept JSON with only question and answer.
        note.gridImageString = "[{\"question\":\"Control centre?\",\"answer\":\"Nucleus\"},{\"question\":\"Powerhouse?\",\"answer\":\"Mitochondria\"}]";
        FlashCardViewActivity viewer = Robolectric.buildActivity(FlashCardViewActivity.class,
                new Intent().putExtra("noteObj", note)).setup().get();
        // The pager creates its pages only once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        FlashCardViewActivity.CardPair first = viewer.cardViews.get(0);
        assertEquals("Control centre?", ((TextView) first.frontCard.findViewById(R.id.queText)).getText().toString());
        assertEquals("Nucleus", ((TextView) first.backCard.findViewById(R.id.description)).getText().toString());
        assertEquals(View.GONE, first.backCard.getVisibility());

        View flip = viewer.findViewById(R.id.bt_flip);
        flip.performClick();
        // One second lets the flip animation finish before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, first.frontCard.getVisibility());
        assertEquals(View.VISIBLE, first.backCard.getVisibility());
        flip.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, first.frontCard.getVisibility());
        assertEquals(View.GONE, first.backCard.getVisibility());

        flip.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Leaving a card while it shows its answer must turn it back to the question and set
        // isFront again.
        viewer.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, first.frontCard.getVisibility());
        assertEquals(View.GONE, first.backCard.getVisibility());
        assertEquals(true, viewer.isFront);

        viewer.findViewById(R.id.bt_back).performClick();
        // The back button opens the home screen.
        assertEquals(MainActivity.class.getName(), started(viewer).getComponent().getClassName());
    }
}
