/*
 * Builds a mnemonic note, either new or loaded for editing, from question cards that each pair a
 * list of keyword chips with an equal-length list of value chips. onCreate reads the optional
 * "folder" and "noteObj" extras; a note switches the screen into edit mode and its gridImageString
 * JSON is parsed back into `cards`. Each addCard call validates the inputs, appends a Card to the
 * shared `cards` list shown in a horizontal snapping RecyclerView, and clears the inputs. The save
 * menu item serializes `cards` with Gson, inserts or updates the database row, and opens
 * MnemonicViewActivity with the note and folder. Gallery picking uses request code 444 both for
 * the permission request and for the pick result, which shows a compressed copy of the image with
 * a remove button.
 */
package com.app.studynotesmaker.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MnemonicCreateLoader;
import app.listeners.MnemonicCreateDeleteListener;

import com.app.studynotesmaker.R;
import com.hootsuite.nachos.NachoTextView;

import app.core.AdManager;
import app.core.ImageUtils;
import app.core.NotesDatabase;
import app.core.SnapToCenterHelper;
import app.core.ThemeUtils;

import adapters.CardAdapter;

import model.Card;
import model.Note;

import com.google.gson.Gson;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class MnemonicCreateActivity extends AppCompatActivity {

    /**
     * Chip inputs whose getChipValues lists drive addCard; a newline ends a chip (see the
     * terminators set in onCreate).
     */
    public NachoTextView keywordTag, valueTag;
    public EditText titleEdit, questionText;
    public RecyclerView recyclerView;
    public LinearLayout linLayout, linLayoutAns, questionListLayout;
    public RelativeLayout relLayout, relLayoutAns;
    public ImageView removeImage;
    /**
     * The same list object is handed to CardAdapter, so addCard appends to it and only calls
     * notifyDataSetChanged; replacing this reference after the adapter exists would leave the
     * adapter showing the old list.
     */
    public List<Card> cards = new ArrayList<>();
    /**
     * Reassigned from the chips on every addCard, and each new Card keeps the lists it was given.
     */
    public List <String> keywords = new ArrayList<>(), values = new ArrayList<> ();

    public NotesDatabase noteDatabase;
    public Gson gson = new Gson();
    public CardAdapter cardAdapter;

    public Note note;
    public String folder;
    /**
     * Chooses between insertNote and updateNote when saving; it is false only when a note was
     * passed in.
     */
    public Boolean isNewNote = true;

    // Add a card built from the question, keywords and values
    public void addCard (View view) {

        // Reads the chips as they are now; anything typed without a terminating newline is not yet
        // a chip.
        keywords = keywordTag.getChipValues ();
        values = valueTag.getChipValues ();


        // Holds the message of the first failed check and stays empty only when every check
        // passes; for example, 3 keywords and 2 values give "Number of keywords and values should
        // be same".
        String del = "";
        if (questionText.getText().toString().trim().equals("")) del = "Please add question";
        else if (keywords.size() == 0) del = "Please add keywords";
        else if(values.size() == 0) del = "Please add values";
        else if(values.size() != keywords.size()) del = "Number of keywords and values should be same";

        // Validation
        if (del.equals("")) {

            // Make a card
            Card card = new Card();
            // A random id tells cards apart, so two cards with the same question stay distinct.
            card.id = UUID.randomUUID().toString();
            card.question = questionText.getText().toString().trim();
            // Keyword i pairs with value i; the viewer zips the two lists by index, which the
            // equal-size check above allows.
            card.keywords = keywords;
            card.values = values;
            cards.add (card);

            // Show the list
            if (cards.size() > 0) questionListLayout.setVisibility(View.VISIBLE);
            else questionListLayout.setVisibility(View.GONE);

            // The adapter is built on the first card only; later cards reuse it. In edit mode with
            // loaded cards the adapter already exists, so the size is above 1 and this refresh
            // branch runs.
            if (cards.size() > 1) {
                // Refresh the list
                cardAdapter.notifyDataSetChanged ();
            } else {
                // Initialize adapter and insert first card
                cardAdapter = new CardAdapter(cards, this);
                recyclerView.setAdapter (cardAdapter);
                // Clears any fling listener left on the RecyclerView before the snap helper is
                // attached.
                recyclerView.setOnFlingListener(null);
                SnapToCenterHelper snapHelper = new SnapToCenterHelper();
                snapHelper.attachToRecyclerView(recyclerView);
            }
            // Set after both branches so the adapter always has a delete handler bound to this
            // activity.
            cardAdapter.actionListener = new MnemonicCreateDeleteListener(this);


            // Reset Q and A fields
            questionText.setText("");
            // Passing an empty list removes every chip, so the next card starts from blank inputs.
            keywordTag.setText (new ArrayList<>());
            valueTag.setText (new ArrayList<>());
            questionText.requestFocus();
        }
        else Toast.makeText (this, del, Toast.LENGTH_SHORT).show();



    }


    /**
     * Launches the image picker at once if storage permission is held; otherwise it requests
     * permission with code 444, and onRequestPermissionsResult starts the same picker when it is
     * granted.
     */
    public void openGallery(View view){


        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult (new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 444);
        } else {
            this.requestPermissions (new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 444);
        }
    }


    public void openCamera(View view){
    }

    /**
     * Handles only successful picks under code 444; other codes, cancelled picks or a null intent
     * change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        Uri uri = null;

        if (data != null){
            uri = data.getData();
        }

        if (requestCode == 444 && resultCode == RESULT_OK && null != data) {
            try {

                // An image already on screen is cleared first, so at most one image is shown.
                if (linLayout.getVisibility() == View.VISIBLE){

                    relLayout.removeAllViews();
                    relLayoutAns.removeAllViews();
                    linLayout.setVisibility (View.GONE);
                    linLayoutAns.setVisibility (View.GONE);

                }

                ImageUtils im = new ImageUtils ();
                // compressImage takes the picked URI string and returns a file path, which the
                // next steps read as a File.
                String imageUrl = uri.toString();
                imageUrl = im.compressImage(imageUrl, this);

                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));

                // Turns the file into a content URI through the FileProvider authority
                // "<package>.provider", which must match the manifest.
                Uri selectedImage = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imageUrl));

                InputStream input = getContentResolver().openInputStream(selectedImage);
                im.readStreamToBytes(input);

                imageView.setImageURI(selectedImage);

                // The remove icon sits over the image at the top corner; END and RIGHT both cover
                // layouts in either direction.
                removeImage = new ImageView(getApplicationContext());
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                removeImage.setLayoutParams(params);
                removeImage.setImageDrawable( this.getResources().getDrawable(R.drawable.ic_remove));
                removeImage.setPadding(5, 5, 5, 5);
                // Clearing both containers and hiding both layouts returns the screen to its
                // no-image state.
                removeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relLayout.removeAllViews();
                        relLayoutAns.removeAllViews();
                        linLayout.setVisibility (View.GONE);
                        linLayoutAns.setVisibility (View.GONE);
                    }
                });

                relLayout.addView(imageView);
                relLayout.addView(removeImage);
                linLayout.setVisibility (View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restores the folder and optional note from the intent, binds the views, and in edit mode
     * rebuilds the card list and its adapter before the user can add cards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mnemonic_create);

        // Folder
        folder = (String) getIntent().getSerializableExtra ("folder");
        // A missing folder becomes an empty string, so later category and navigation code never
        // sees null.
        if (folder == null)folder = "";

        noteDatabase = new NotesDatabase(this);

        linLayout = findViewById (R.id.linLayout);
        linLayoutAns = findViewById (R.id.linLayoutAns);
        relLayout = findViewById (R.id.relLayout);
        relLayoutAns = findViewById (R.id.relLayoutAns);
        titleEdit = findViewById(R.id.title);
        questionListLayout = findViewById (R.id.question_list_layout);
        // Stays hidden until at least one card exists.
        questionListLayout.setVisibility (View.GONE);

        // Keyword and Value
        keywordTag = findViewById(R.id.keyword_tag);
        valueTag = findViewById(R.id.value_tag);
        // A newline typed into either field turns the pending text into a chip.
        keywordTag.addChipTerminator('\n', 0);
        valueTag.addChipTerminator('\n', 0);

        questionText = findViewById(R.id.questionText);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager (new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);

        // Note passed in for editing
        note = (Note) getIntent().getSerializableExtra ("noteObj");
        // Edit mode: title and cards are preloaded, and saving later updates the row with note.noteId.
        if (note != null) {
            isNewNote = false;

            titleEdit.setText (note.title);

            // Fetch the cards
            MnemonicCreateLoader dataLoader = new MnemonicCreateLoader(this);
            Type listType = dataLoader.type;

            if (note.gridImageString != null) {
                // `cards` is replaced by the parsed list before the adapter is built, so the
                // adapter and addCard share that list.
                cards = gson.fromJson(note.gridImageString, listType);
                questionListLayout.setVisibility (View.VISIBLE);

                // Initialize adapter and insert first card
                cardAdapter = new CardAdapter(cards, this);
                recyclerView.setAdapter (cardAdapter);

                cardAdapter.actionListener = new MnemonicCreateDeleteListener(this);
            } else {
                // A note without stored cards starts with an empty list and a hidden card strip,
                // and its first addCard builds the adapter.
                questionListLayout.setVisibility (View.GONE);
            }
        } else {
            isNewNote = true;
        }

        Toolbar toolbar = findViewById (R.id.toolbar);
        setSupportActionBar (toolbar);
        getSupportActionBar().setTitle("Create Mnemonics");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Status Bar
        ThemeUtils.setSystemBarColor(this, R.color.grey_5);
        ThemeUtils.setSystemBarLight(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        ThemeUtils.changeMenuIconColor(menu, getResources().getColor (R.color.grey_60));
        return true;
    }

    /**
     * The home arrow returns to the folder; every other item is handled as save. Saving needs at
     * least one card, stores `cards` as JSON, and opens the viewer with the saved note.
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {

        if (item.getItemId () == android.R.id.home) {

            AdManager.loadInterstitialAd (this);
            InsideFolderActivity.openFolder(this, folder);

        } else {

            // An empty card list blocks saving with a toast and writes nothing.
            if(cards.size() == 0)
                Toast.makeText (this, "Please add cards to save", Toast.LENGTH_LONG).show ();
            else {

                // This JSON is both stored in the database and put in the Note handed to the
                // viewer, which parses it back into cards.
                String contentString = gson.toJson(cards);

                // If new note, insert it
                if (isNewNote) {

                    AdManager.loadInterstitialAd (this);
                    Note model = new Note();
                    // A new random noteId names the row; the update branch reuses the loaded
                    // note's id instead.
                    model.noteId = UUID.randomUUID().toString();
                    model.title = titleEdit.getText().toString();
                    model.postedAtTime = Calendar.getInstance().getTimeInMillis();
                    Long.parseLong(getResources().getString(R.string.time_ref));
                    model.description = "";
                    model.gridImageString = contentString;
                    model.type = "mnemonic";
                    // folder was set to a non-null value in onCreate, so the category is the
                    // folder name.
                    model.category = (folder!=null) ? folder : "";

                    noteDatabase.insertNote(model.noteId, model.title, "", model.postedAtTime, contentString, "mnemonic", model.category, "");
                    Toast.makeText(getApplicationContext(), "Note Saved!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), MnemonicViewActivity.class);
                    intent.putExtra("noteObj", model);
                    intent.putExtra("folder", folder);
                    startActivity(intent);

                }
                // Else update the existing one
                else {

                    AdManager.loadInterstitialAd (this);
                    // Updating keeps the note's id and category but refreshes the timestamp, the
                    // title and the card JSON.
                    note.postedAtTime = Calendar.getInstance().getTimeInMillis();
                    note.description = "";
                    note.title = titleEdit.getText().toString();
                    note.gridImageString = contentString;
                    note.type = "mnemonic";
                    // Notes loaded without a category get an empty one, matching what new notes
                    // store.
                    if (note.category == null) note.category = "";

                    noteDatabase.updateNote(note.noteId, note.title, note.description, note.postedAtTime, contentString, "mnemonic", note.category, "");
                    Toast.makeText(getApplicationContext(), "Note Saved!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), MnemonicViewActivity.class);
                    intent.putExtra("noteObj", note);
                    intent.putExtra("folder", folder);
                    startActivity(intent);

                }
            }
        }

        // The result of the base class is returned after the item has been handled here.
        return super.onOptionsItemSelected (item);
    }

    /**
     * Back goes to the note's folder screen rather than only closing this activity.
     */
    @Override
    public void onBackPressed(){

        AdManager.loadInterstitialAd (this);
        InsideFolderActivity.openFolder(this, folder);

    }

    /**
     * Only code 444 is handled: the picker opens when the first result is a grant, and a denial or
     * an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int [] grantResults){

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 444:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent (Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 444);
                }
        }
    }


}
