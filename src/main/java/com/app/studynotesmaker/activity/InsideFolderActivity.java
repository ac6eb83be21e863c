/*
 * Shows the notes filed under one folder, using the folder name passed in the "folder" extra, and
 * routes the user from each list item to the screen for that note's type. onCreate wires the
 * drawer links and toolbar, then calls loadNotes, which reads every record from NotesDatabase into
 * two lists: notes for this folder, and folders as targets for moving a note. loadNotes also
 * inserts placeholder entries, builds a fresh NotesAdapter and attaches a click handler that
 * views, deletes or moves a note according to the clicked view's tag. The create methods and the
 * back and home actions start other activities, handing on the current folder name where a new
 * item is created.
 */
package com.app.studynotesmaker.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.InsideFolderDrawerToggle;
import app.listeners.MoveNoteClickListener;
import app.listeners.DeleteFolderClickListener;

import com.app.studynotesmaker.R;
import com.google.android.material.navigation.NavigationView;

import app.core.RateDialog;
import app.core.NotesDatabase;
import app.core.ThemeUtils;

import adapters.NotesAdapter;
import model.Note;
import decoration.ListDivider;

import java.util.ArrayList;
import java.util.UUID;

public class InsideFolderActivity extends AppCompatActivity implements View.OnClickListener {


    public NotesDatabase dataManager;
    public NotesAdapter notesAdapter;
    public RecyclerView recyclerView;

    /**
     * Entries of the open folder plus placeholder entries; rebuilt from scratch on every loadNotes
     * call.
     */
    public ArrayList<Note> notes = new ArrayList<>();
    /**
     * Targets offered by the move dialog: a synthetic "Home" entry first, then every folder record
     * in the database, whichever folder it sits in.
     */
    public ArrayList<Note> folders = new ArrayList<>();
    public LinearLayout navRateUs, navShare, navContactUs,navPrivacyPolicy;
    public NestedScrollView mainLayout;
    public LinearLayout noNoteLayout;

    public String folderName;
    /**
     * Static, so generated once per process and shared by all instances; it gives the synthetic
     * "Home" entry an id for as long as the process lives.
     */
    public final static String uniqueId = UUID.randomUUID().toString();

    /**
     * Starts the list a note belongs to: the main list when folder is "", else the named folder.
     */
    public static void openFolder(Activity activity, String folder) {
        Intent intent;
        // An empty name stands for the top level, which MainActivity shows; any other name opens
        // this screen filtered to that folder.
        if (folder.equals("")) {
            intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        } else {
            intent = new Intent(activity.getApplicationContext(), InsideFolderActivity.class);
            intent.putExtra("folder", folder);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Read under the same "folder" key that openFolder and the create methods write; with no
        // extra it stays null, and since String.equals(null) is false no note then matches in
        // loadNotes.
        folderName = (String) getIntent().getSerializableExtra("folder");

        LinearLayout prLayout = findViewById(R.id.lyt_progress);
        mainLayout = findViewById(R.id.main_layout);
        noNoteLayout = findViewById(R.id.no_note_layout);
        LinearLayout noteLayout = findViewById(R.id.recycler_view_layout);
        navRateUs = findViewById(R.id.nav_rateus);
        navShare = findViewById(R.id.nav_share);
        navContactUs = findViewById(R.id.nav_contactus);
        navPrivacyPolicy = findViewById(R.id.nav_privacy_policy);
        navRateUs.setOnClickListener(this);
        navShare.setOnClickListener(this);
        navContactUs.setOnClickListener(this);
        navPrivacyPolicy.setOnClickListener(this);

        dataManager = new NotesDatabase(this);
        recyclerView = findViewById(R.id.recyclerView);
        // A vertical list with a divider between rows; fixed size lets RecyclerView skip
        // re-measuring itself when the adapter contents change.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ListDivider(this, LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        notes.clear();

        // Runs before the toolbar is set up, so the list is filled even though the title is set
        // afterwards.
        loadNotes();

        NavigationView navigationView = findViewById(R.id.nav_view);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toolbar argument is null, and syncState runs only after the toggle is registered as
        // a drawer listener.
        InsideFolderDrawerToggle toggle = new InsideFolderDrawerToggle(
                this, this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        Toolbar tool = findViewById(R.id.toolbar);
        setSupportActionBar(tool);

        // The title is the raw folder name from the intent.
        getSupportActionBar().setTitle(folderName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ThemeUtils.setSystemBarColor(this, R.color.grey_5);
        ThemeUtils.setSystemBarLight(this);
    }

    /**
     * Rebuilds both lists from the database and replaces the adapter, so it can be called again to
     * refresh the screen; the empty-state layout is hidden on every call, even when the folder has
     * no notes.
     */
    public void loadNotes() {

        // Home is added first so it stays at index 0 of the move spinner.
        folders.clear();
        Note folderObj = new Note();
        folderObj.type = "folder";
        folderObj.title = "Home";
        folderObj.noteId = uniqueId;
        folders.add(folderObj);

        notes.clear();
        ArrayList<Note> dbNotes = new ArrayList<>();

        dbNotes = dataManager.getAllNotes();

        // The two checks are independent: a folder record whose category equals folderName lands
        // in both lists, while one from another folder only becomes a move target.
        for (int i = 0; i < dbNotes.size(); i++) {

            if (dbNotes.get(i).category.equals(folderName)) {
                notes.add(dbNotes.get(i));
            }

            if (dbNotes.get(i).type.equals("folder")) {
                folders.add(dbNotes.get(i));
            }
        }
        noNoteLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        // Insert a placeholder item at every fourth position, or one at the end for short lists
        if (notes.size() > 4) {
            // The loop reads notes.size() on each pass, so each insertion shifts the later items
            // and extends the bound. With 8 notes, i=4 inserts (size 9) and i=8 inserts (size 10),
            // giving four notes, a placeholder, three notes, a placeholder, then one note.
            for (int i = 0; i < notes.size(); i++) {
                if (i != 0) {
                    if (i % 4 == 0) {
                        notes.add(i, new Note(true));
                    }
                }
            }
        } else {
            // Covers 0 to 4 notes, so even an empty folder gets one placeholder.
            notes.add(new Note(true));
        }

        // A new adapter is built on each load, so the click listener must be attached again every
        // time.
        notesAdapter = new NotesAdapter(notes, getApplicationContext());
        recyclerView.setAdapter(notesAdapter);
        notesAdapter.onItemClickListener = new NotesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Note obj, int position) {
                // matches() treats the tag as a regex, but these tags are plain words, so it acts
                // as an exact comparison; a null tag falls through every branch.
                if (view.getTag() != null && view.getTag().toString().matches("view_note")) {

                    // Each viewer receives the note object and the folder name; a type not listed
                    // here opens nothing.
                    if (obj.type.equals("image_deck")) {
                        startActivity(new Intent(getApplicationContext(), ImageDeckViewActivity.class).putExtra(("noteObj"), obj).putExtra("folder", folderName));
                    } else if (obj.type.equals("rich_text")) {
                        startActivity(new Intent(getApplicationContext(), NoteActivity.class).putExtra(("noteObj"), obj).putExtra("folder", folderName));
                    } else if (obj.type.equals("flashcard")) {
                        startActivity(new Intent(getApplicationContext(), FlashCardViewActivity.class).putExtra(("noteObj"), obj).putExtra("folder", folderName));
                    } else if (obj.type.equals("audio")) {
                        startActivity(new Intent(getApplicationContext(), PlayAudioActivity.class).putExtra(("noteObj"), obj).putExtra("folder", folderName));
                    } else if (obj.type.equals("mnemonic")) {
                        startActivity(new Intent(getApplicationContext(), MnemonicViewActivity.class).putExtra(("noteObj"), obj).putExtra("folder", folderName));
                    }

                } else if (view.getTag() != null && view.getTag().toString().matches("delete_note")) {
                    // Only the message depends on whether the item is a folder; both cases use the
                    // same YES handler, given the clicked object.
                    AlertDialog.Builder alert = new AlertDialog.Builder(InsideFolderActivity.this);
                    if (obj.type.equals("folder")) {
                        alert.setMessage("Are you sure you want to delete the folder and the notes inside?");
                    } else {
                        alert.setMessage("Are you sure you want to delete the note?");
                    }
                    alert.setPositiveButton(R.string.YES, new DeleteFolderClickListener(InsideFolderActivity.this, obj));
                    alert.setNegativeButton(R.string.CANCEL, null);
                    alert.create().show();
                } else if (view.getTag() != null && view.getTag().toString().matches("move_note")) {
                    // A custom dialog with no title whose spinner lists the folders collection
                    // built by loadNotes.
                    final Dialog dialog = new Dialog(InsideFolderActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_move_to_folder);
                    dialog.setCancelable(true);
                    // The size is set on a copy of the dialog window's attributes and applied only
                    // after show().
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    Spinner sp = dialog.findViewById(R.id.folderSpinner);

                    // ArrayAdapter labels each row with the item's toString().
                    ArrayAdapter<Note> folderAdapter = new ArrayAdapter<Note>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, folders);
                    folderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sp.setAdapter(folderAdapter);
                    View save = dialog.findViewById(R.id.bt_save);
                    // The save button's handler gets the spinner, the note and the dialog, so it
                    // can read the chosen folder and close the dialog.
                    save.setOnClickListener(new MoveNoteClickListener(InsideFolderActivity.this, sp, obj, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);

                }
            }

        };

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates a menu resource for the toolbar; returning true makes it visible.
        getMenuInflater().inflate(R.menu.menu_none, menu);
        return true;
    }

    /**
     * This method and the create methods below take a View, the signature android:onClick handlers
     * need, and pass the current folder name on to the started screen.
     */
    public void recordAudio(View v) {
        Intent iRecordAudio = new Intent(getApplicationContext(), RecordAudioActivity.class);
        iRecordAudio.putExtra("folder", folderName);
        startActivity(iRecordAudio);
    }

    public void createNote(View v) {
        Intent iCreateNote = new Intent(getApplicationContext(), NoteActivity.class);
        iCreateNote.putExtra("folder", folderName);
        startActivity(iCreateNote);
    }


    public void createFlashcard(View v) {
        Intent iCreateFlashcard = new Intent(getApplicationContext(), FlashCardCreateActivity.class);
        iCreateFlashcard.putExtra("folder", folderName);
        startActivity(iCreateFlashcard);
    }

    public void createImageDeck(View v) {
        Intent iCreateImageDeck = new Intent(getApplicationContext(), ImageDeckCreateActivity.class);
        iCreateImageDeck.putExtra("folder", folderName);
        startActivity(iCreateImageDeck);
    }

    public void createMnemonic(View v) {
        Intent iCreateMnemonic = new Intent(getApplicationContext(), MnemonicCreateActivity.class);
        iCreateMnemonic.putExtra("folder", folderName);
        startActivity(iCreateMnemonic);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up navigation starts the main list instead of returning to the previous screen; the
        // event is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home)
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back starts the main list instead of finishing this activity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public void onClick(View v) {
        // All four drawer links share this handler and are told apart by view id; an unknown id
        // does nothing.
        if (v.getId() == R.id.nav_contactus) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setType("message/rfc822");
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.support_email)});
            // Only the email chooser is guarded: with no handler a toast is shown instead of the
            // exception ending the app.
            try {
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.nav_rateus) {
            // Shows the shared rating dialog with this activity as its host.
            RateDialog.showRateDialog(InsideFolderActivity.this);
        } else if(v.getId() == R.id.nav_privacy_policy) {
            // The policy page opens through whatever app handles ACTION_VIEW for the link.
            Uri url = Uri.parse("https://policy.example/p/privacy-policy.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            startActivity(intent);
        }else if (v.getId() == R.id.nav_share) {
            // Shares plain text whose body is the download link from string resources, through a
            // system chooser.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareUrl = getResources().getString(R.string.share_download_link);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "IQNote App url");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
    }
}
