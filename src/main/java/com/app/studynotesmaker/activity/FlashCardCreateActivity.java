/*
 * Builds a list of question-and-answer cards in a horizontal list that snaps each card to the
 * centre. addCard appends cards, the adapter's delete control removes them, and showCards
 * refreshes the list and hides it when empty. The done action refuses an empty list. Otherwise it
 * fills note (a new one with a random id, or the one passed as "noteObj"), writes it with
 * insertNote or updateNote, and opens FlashCardViewActivity on it. Back and up both lead to
 * InsideFolderActivity.openFolder for the note's folder.
 */
package com.app.studynotesmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.AdManager;
import app.core.NotesDatabase;
import app.core.SnapToCenterHelper;
import app.core.ThemeUtils;

import adapters.CardAdapter;

import model.Card;
import model.Note;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Editor for a flashcard note: cards of a question and an answer. Saving stores the card list as
 * JSON in the note's gridImageString. It inserts a new note, or updates the note passed in as
 * "noteObj".
 */
public class FlashCardCreateActivity extends AppCompatActivity {

    public EditText titleEdit, questionText, answerText;
    public RecyclerView recyclerView;
    public LinearLayout questionListLayout;
    /**
     * The adapter keeps its own reference to this list. When a note is loaded, onCreate replaces
     * the list and the adapter together.
     */
    public List<Card> cards = new ArrayList<>();
    public NotesDatabase noteDatabase;
    public Gson gson = new Gson();
    public CardAdapter cardAdapter;
    public Note note;
    public String folder;
    /**
     * Set to false only when a "noteObj" extra is present. It chooses between insertNote and
     * updateNote and decides whether a new Note is created.
     */
    public Boolean isNewNote = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard_create);
        folder = (String) getIntent().getSerializableExtra("folder");
        // A missing folder extra becomes "", so the equals and putExtra calls later always get a
        // string.
        if (folder == null) folder = "";
        noteDatabase = new NotesDatabase(this);
        titleEdit = findViewById(R.id.title);
        questionText = findViewById(R.id.questionText);
        answerText = findViewById(R.id.answerText);
        questionListLayout = findViewById(R.id.question_list_layout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        new SnapToCenterHelper().attachToRecyclerView(recyclerView);
        // Made before the note is read, so a new note uses the empty cards list created with the
        // field.
        cardAdapter = new CardAdapter(cards, this);
        note = (Note) getIntent().getSerializableExtra("noteObj");
        if (note != null) {
            isNewNote = false;
            titleEdit.setText(note.title);
            if (note.gridImageString != null) {
                // fromJson returns a new list, so the adapter made above still points at the old
                // one. That is why a new adapter is created on the next line.
                cards = gson.fromJson(note.gridImageString, new TypeToken<List<Card>>() {}.getType());
                cardAdapter = new CardAdapter(cards, this);
            }
        }
        recyclerView.setAdapter(cardAdapter);
        // Attached after setAdapter, which works because CardAdapter reads actionListener only at
        // tap time. remove(card) finds the card with equals; pos is not used.
        cardAdapter.actionListener = new CardAdapter.OnActionListener() {
            @Override
            public void onDelete(Card card, int pos) {
                cards.remove(card);
                showCards();
            }
        };
        showCards();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Create Flashcards");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ThemeUtils.setSystemBarColor(this, R.color.grey_5);
        ThemeUtils.setSystemBarLight(this);
    }

    public void showCards() {
        cardAdapter.notifyDataSetChanged();
        // For example, deleting the only card leaves size 0, which hides the list.
        questionListLayout.setVisibility(cards.size() > 0 ? View.VISIBLE : View.GONE);
    }

    // Add a card built from the question and the answer
    public void addCard(View view) {
        String question = questionText.getText().toString().trim();
        String answer = answerText.getText().toString().trim();
        // Both fields are trimmed, so a field of only spaces counts as empty. The question is
        // checked first, so only one toast shows.
        if (question.equals("")) {
            Toast.makeText(this, "Please add question", Toast.LENGTH_SHORT).show();
        } else if (answer.equals("")) {
            Toast.makeText(this, "Please add answer", Toast.LENGTH_SHORT).show();
        } else {
            Card card = new Card();
            card.id = UUID.randomUUID().toString();
            card.question = question;
            card.answer = answer;
            cards.add(card);
            showCards();
            // Clearing both fields and focusing the question leaves the form ready for the next
            // card.
            questionText.setText("");
            answerText.setText("");
            questionText.requestFocus();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        ThemeUtils.changeMenuIconColor(menu, getResources().getColor(R.color.grey_60));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than home is treated as the save action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (cards.size() == 0) {
            Toast.makeText(this, "Please add cards to save", Toast.LENGTH_LONG).show();
        } else {
            AdManager.loadInterstitialAd(this);
            if (isNewNote) {
                note = new Note();
                note.noteId = UUID.randomUUID().toString();
            }
            // The title is stored as typed, untrimmed, and may be empty.
            note.title = titleEdit.getText().toString();
            note.postedAtTime = Calendar.getInstance().getTimeInMillis();
            note.description = "";
            note.gridImageString = gson.toJson(cards);
            note.type = "flashcard";
            // An existing note keeps its category; only a note without one takes the current
            // folder. For example, a note in "Bio" stays in "Bio" even when opened with folder "".
            if (note.category == null) note.category = folder;
            if (isNewNote) {
                // The description and the last field are passed as "", and the card JSON goes in
                // the grid string position.
                noteDatabase.insertNote(note.noteId, note.title, "", note.postedAtTime, note.gridImageString, note.type, note.category, "");
            } else {
                noteDatabase.updateNote(note.noteId, note.title, "", note.postedAtTime, note.gridImageString, note.type, note.category, "");
            }
            Toast.makeText(getApplicationContext(), "Note Saved!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getApplicationContext(), FlashCardViewActivity.class);
            intent.putExtra("noteObj", note);
            intent.putExtra("folder", folder);
            startActivity(intent);
        }
        // Every branch reaches this line, so the result is the one from super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back requests an interstitial ad and opens the folder screen instead of returning to the
        // previous screen.
        AdManager.loadInterstitialAd(this);
        InsideFolderActivity.openFolder(this, folder);
    }
}
