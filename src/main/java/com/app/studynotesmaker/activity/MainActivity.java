/*
 * Main home screen of the note app. On creation it schedules three daily reminder broadcasts,
 * applies the saved light or dark theme, handles a "click_action" extra, and wires the drawer
 * links and the note list. refreshNotes rebuilds the top-level list and the folder list from
 * NotesDatabase, and builds a fresh NotesAdapter whose item clicks open, delete or move a note.
 * The listener classes receive this activity and the public fields it fills. The dark-theme link
 * saves the new choice and restarts this activity with "themeChanged" set, which shows the
 * progress layout for two seconds.
 */
package com.app.studynotesmaker.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ShowMainContentRunnable;
import app.listeners.MainDrawerToggle;
import app.listeners.CreateFolderClickListener;
import app.listeners.SpinnerItemSelectedListener;
import app.listeners.MoveNoteToMainClickListener;
import app.listeners.DeleteMainFolderClickListener;

import com.app.studynotesmaker.R;
import com.app.studynotesmaker.utils.NotificationReceiver;
import com.google.android.material.navigation.NavigationView;

import app.core.NotesDatabase;
import app.core.ThemeUtils;
import app.core.RateDialog;

import adapters.NotesAdapter;

import decoration.ListDivider;

import model.Note;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

/**
 * Public fields are set in onCreate and refreshNotes. Views and noteRepository must be assigned
 * before refreshNotes runs.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    /**
     * Top-level notes only (empty category), plus one Note built with the flag true, which
     * refreshNotes inserts on each rebuild.
     */
    public ArrayList<Note> notes = new ArrayList<>();
    public NotesDatabase noteRepository;
    public NotesAdapter notesAdapter;
    /**
     * Move-to-folder choices: the synthetic Home entry first, then every note whose type is
     * "folder".
     */
    public ArrayList<Note> folders = new ArrayList<>();
    public LinearLayout noNoteLayout;
    public NestedScrollView mainLayout;
    public LinearLayout progressLayout;
    public LinearLayout navShareLayout, navRateUsLayout, navContactUsLayout, navPrivacyPolicyLayout, navDarkThemeLayout;
    public SharedPreferences themePreferences;
    public SharedPreferences.Editor themeEditor;
    public Boolean isDarktheme = Boolean.FALSE;
    /**
     * Generated once when the class loads. It stays the same for the life of the process but
     * differs in each new process; refreshNotes gives it to the synthetic Home entry.
     */
    public static final String homeFolderId = UUID.randomUUID().toString();
    public Toolbar toolbar;
    /**
     * Raw "click_action" extra. It is only set when the launching intent carries a non-null value.
     */
    public String clickAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /* Notification at 10:00 AM */
        Calendar firingCal = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        // The time is moved to 10:00:00 today. If that has passed it moves one day ahead; started
        // at 11:30, the first alarm is 10:00 tomorrow, then every INTERVAL_DAY.
        firingCal.set(Calendar.HOUR_OF_DAY, 10);
        firingCal.set(Calendar.MINUTE, 0);
        firingCal.set(Calendar.SECOND, 0);
        long intendedTime = firingCal.getTimeInMillis();
        long currentTime = currentCal.getTimeInMillis();
        if (intendedTime < currentTime)
            firingCal.add(Calendar.DATE, 1);
        // One intent serves all three reminders. They differ only by request code 0, 1 and 2, so
        // each gets its own PendingIntent instead of replacing another.
        Intent intent = new Intent(getApplicationContext(), NotificationReceiver.class);
        PendingIntent pendingIntent;
        // Android 12 (S) and later require a mutability flag on PendingIntents, so FLAG_IMMUTABLE
        // is added there. FLAG_UPDATE_CURRENT reuses the existing PendingIntent for the same code,
        // so each onCreate reschedules rather than piles up alarms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // RTC_WAKEUP fires on wall-clock time and wakes the device. setRepeating then repeats
            // it every day from the first firing time.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firingCal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }

        /* Notification at 03:00 PM */
        Calendar firingCal2 = Calendar.getInstance();
        Calendar currentCal2 = Calendar.getInstance();
        // The same steps as the 10:00 reminder, at 15:00 with request code 1. Started at 16:00,
        // the first firing is 15:00 tomorrow.
        firingCal2.set(Calendar.HOUR_OF_DAY, 15);
        firingCal2.set(Calendar.MINUTE, 0);
        firingCal2.set(Calendar.SECOND, 0);
        long intendedTime2 = firingCal2.getTimeInMillis();
        long currentTime2 = currentCal2.getTimeInMillis();
        if (intendedTime2 < currentTime2)
            firingCal2.add(Calendar.DATE, 1);
        PendingIntent pendingIntent2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent2 = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent2 = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (alarmManager != null) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firingCal2.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent2);
        }

        /* Notification at 08:00 PM */
        Calendar firingCal3 = Calendar.getInstance();
        Calendar currentCal3 = Calendar.getInstance();
        // The same steps again at 20:00 with request code 2. All three alarms share the null check
        // on alarmManager.
        firingCal3.set(Calendar.HOUR_OF_DAY, 20);
        firingCal3.set(Calendar.MINUTE, 0);
        firingCal3.set(Calendar.SECOND, 0);
        long intendedTime3 = firingCal3.getTimeInMillis();
        long currentTime3 = currentCal3.getTimeInMillis();
        if (intendedTime3 < currentTime3)
            firingCal3.add(Calendar.DATE, 1);
        PendingIntent pendingIntent3;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (alarmManager != null) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firingCal3.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent3);
        }

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // The navigation icon exists only after setNavigationIcon above, so getNavigationIcon
        // cannot be read before that call.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.grey_80), PorterDuff.Mode.SRC_ATOP);
        toolbar.setTitleTextColor(getResources().getColor(R.color.grey_80));
        setSupportActionBar(toolbar);
        // The empty title hides the app name. The home/up button shows the drawer icon that
        // MainDrawerToggle drives.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ThemeUtils.setSystemBarColor(this, R.color.grey_5);
        ThemeUtils.setSystemBarLight(this);

        //theme
        themePreferences = this.getSharedPreferences("theme",
                Context.MODE_PRIVATE);

        themeEditor = themePreferences.edit();

        // Defaults to false, so light mode is used until the dark-theme link has been tapped once.
        isDarktheme = themePreferences.getBoolean("activateDarkTheme", false);

        if (isDarktheme) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {//if light theme
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Branches are checked in order and the first match wins. "share" must match exactly, and
        // the create_* keys match anywhere in the value; for example "open_create_audio" opens
        // RecordAudioActivity. Any other non-empty value is parsed as a URI and opened with
        // ACTION_VIEW. An empty value does nothing.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("click_action") != null) {
                clickAction = getIntent().getExtras().getString("click_action");
                if (!clickAction.equals("")) {
                    Intent intent2;
                    if (clickAction.equals("share")) {
                        intent2 = new Intent(android.content.Intent.ACTION_SEND);
                        intent2.setType("text/plain");
                        String shareBody = getResources().getString(R.string.share_download_link);
                        intent2.putExtra(android.content.Intent.EXTRA_SUBJECT, "App url");
                        intent2.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        intent2 = Intent.createChooser(intent2, "Share via");
                        startActivity(intent2);
                    } else if (clickAction.contains("create_rich_text")) {
                        intent2 = new Intent(getApplicationContext(), NoteActivity.class);
                        startActivity(intent2);
                    } else if (clickAction.contains("create_audio")) {
                        intent2 = new Intent(getApplicationContext(), RecordAudioActivity.class);
                        startActivity(intent2);
                    } else if (clickAction.contains("create_flashcard")) {
                        intent2 = new Intent(getApplicationContext(), FlashCardCreateActivity.class);
                        startActivity(intent2);
                    } else if (clickAction.contains("create_image_deck")) {
                        intent2 = new Intent(getApplicationContext(), ImageDeckCreateActivity.class);
                        startActivity(intent2);
                    } else if (clickAction.contains("create_mnemonic")) {
                        intent2 = new Intent(getApplicationContext(), MnemonicCreateActivity.class);
                        startActivity(intent2);
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        Uri u = Uri.parse(clickAction);
                        i.setData(u);
                        startActivity(i);
                    }
                }
            }
        }

        progressLayout = findViewById(R.id.lyt_progress);
        mainLayout = findViewById(R.id.main_layout);
        // getSerializableExtra returns null when the extra is absent, and null falls back to
        // false. Only the restart from the dark-theme link sets it to true.
        Boolean themeChanged = (Boolean) getIntent().getSerializableExtra("themeChanged") != null ? (Boolean) getIntent().getSerializableExtra("themeChanged") : false;
        if (themeChanged) {
            mainLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            //display loading layout for 2 sec
            Handler handler = new Handler();
            // Main content stays hidden until ShowMainContentRunnable runs 2000 ms later on this
            // thread's looper.
            handler.postDelayed(new ShowMainContentRunnable(this), 2000);
        }
        noNoteLayout = findViewById(R.id.no_note_layout);

        LinearLayout recyclerViewLayout = findViewById(R.id.recycler_view_layout);

        navRateUsLayout = findViewById(R.id.nav_rateus);
        navShareLayout = findViewById(R.id.nav_share);
        navContactUsLayout = findViewById(R.id.nav_contactus);
        navPrivacyPolicyLayout = findViewById(R.id.nav_privacy_policy);
        navDarkThemeLayout = findViewById(R.id.nav_dark_theme);
        // All five drawer links share this activity's onClick, which tells them apart by view id.
        navRateUsLayout.setOnClickListener(this);
        navShareLayout.setOnClickListener(this);
        navContactUsLayout.setOnClickListener(this);
        navPrivacyPolicyLayout.setOnClickListener(this);
        navDarkThemeLayout.setOnClickListener(this);

        noteRepository = new NotesDatabase(this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ListDivider(MainActivity.this, LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);

        // set a listener  for recycler list item click
        notes.clear();
        // Must run after noNoteLayout, mainLayout, recyclerView and noteRepository are assigned,
        // because refreshNotes uses all four.
        refreshNotes();

        NavigationView navigationView = findViewById(R.id.nav_view);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new MainDrawerToggle(
                this, this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState after adding the listener matches the toolbar icon to the drawer's current
        // open or closed state.
        toggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes the activity. Any other menu item from menu_home opens the
        // create-folder dialog.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Dialog createFolderDialog = new Dialog(MainActivity.this);
            createFolderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            createFolderDialog.setContentView(R.layout.dialog_create_folder);
            createFolderDialog.setCancelable(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(createFolderDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            View save = createFolderDialog.findViewById(R.id.bt_save);
            // CreateFolderClickListener receives both the activity and the dialog.
            save.setOnClickListener(new CreateFolderClickListener(this, createFolderDialog));

            createFolderDialog.show();
            // Size attributes are applied after show(); before that the dialog window may not have
            // its final layout.
            createFolderDialog.getWindow().setAttributes(lp);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds folders and notes from scratch on each call. The adapter is rebuilt rather than
     * notified, so it can be called after any database change.
     */
    public void refreshNotes() {
        folders.clear();
        Note home = new Note();
        home.type = "folder";
        home.title = "Home";
        home.noteId = homeFolderId;
        folders.add(home);

        notes.clear();
        ArrayList<Note> allNotes = new ArrayList<>();

        allNotes = noteRepository.getAllNotes();
        for (int i = 0; i < allNotes.size(); i++) {
            // Empty category marks a top-level note. A folder with empty category is added to both
            // lists, while a folder with a category is added only to folders.
            if (allNotes.get(i).category.equals("")) {
                notes.add(allNotes.get(i));
            }
            if (allNotes.get(i).type.equals("folder")) {
                folders.add(allNotes.get(i));
            }
        }
        // Visibility is decided before the flagged Note is added. With zero real notes the
        // empty-state layout shows even though the list then holds one item.
        if (notes == null || notes.size() == 0) {
            noNoteLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        } else {
            noNoteLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }

        // The flagged Note goes at index 3 when there are more than three notes, otherwise at the
        // end. With 5 notes it becomes the fourth of 6 items; with 2 notes it is third of 3. The
        // check i == 3 is true once, so only one is inserted.
        if (notes.size() > 3) {
            for (int i = 0; i < notes.size(); i++) {
                if (i == 3) {
                    notes.add(i, new Note(true));
                }
            }
        } else {
            notes.add(new Note(true));
        }

        // A new adapter over the shared notes list replaces the old one on each refresh, so the
        // click listener must be reassigned each time.
        notesAdapter = new NotesAdapter(notes, getApplicationContext());
        recyclerView.setAdapter(notesAdapter);

        notesAdapter.onItemClickListener = new NotesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final Note obj, int pos) {
                // The adapter reports the action through the clicked view's tag. "view_note",
                // "delete_note" and "move_note" have no regex symbols, so matches works as an
                // exact compare here.
                if (view.getTag() != null && view.getTag().toString().matches("view_note")) {
                    Intent intent;
                    // Folders open by title. Every other known type passes the Note as "noteObj".
                    // An unknown type returns without starting anything.
                    if (obj.type.equals("folder")) {
                        intent = new Intent(getApplicationContext(), InsideFolderActivity.class);
                        intent.putExtra("folder", obj.title);
                    } else if (obj.type.equals("image_deck")) {
                        intent = new Intent(getApplicationContext(), ImageDeckViewActivity.class);
                        intent.putExtra("noteObj", obj);
                    } else if (obj.type.equals("rich_text")) {
                        intent = new Intent(getApplicationContext(), NoteActivity.class);
                        intent.putExtra("noteObj", obj);
                    } else if (obj.type.equals("flashcard")) {
                        intent = new Intent(getApplicationContext(), FlashCardViewActivity.class);
                        intent.putExtra("noteObj", obj);
                    } else if (obj.type.equals("audio")) {
                        intent = new Intent(getApplicationContext(), PlayAudioActivity.class);
                        intent.putExtra("noteObj", obj);
                    } else if (obj.type.equals("mnemonic")) {
                        intent = new Intent(getApplicationContext(), MnemonicViewActivity.class);
                        intent.putExtra("noteObj", obj);
                    } else {
                        return;
                    }
                    startActivity(intent);
                } else if (view.getTag() != null && view.getTag().toString().matches("delete_note")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle);
                    // Only the message wording differs for folders. DeleteMainFolderClickListener
                    // handles the Yes action for both kinds.
                    if (obj.type.equals("folder")) {
                        dialogBuilder.setMessage("Are you sure you want to delete the folder and the notes inside?");
                    } else {
                        dialogBuilder.setMessage("Are you sure you want to delete the note?");
                    }
                    dialogBuilder.setPositiveButton(R.string.YES, new DeleteMainFolderClickListener(MainActivity.this, obj));
                    dialogBuilder.setNegativeButton(R.string.CANCEL, null);

                    Dialog delDialog = dialogBuilder.create();
                    // As with the other dialogs, the width is forced to MATCH_PARENT after show()
                    // so that it sticks.
                    delDialog.show();
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(delDialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    delDialog.getWindow().setAttributes(lp);
                } else if (view.getTag() != null && view.getTag().toString().matches("move_note")) {
                    Dialog moveFolderDialog = new Dialog(MainActivity.this);
                    moveFolderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    moveFolderDialog.setContentView(R.layout.dialog_move_to_folder);
                    moveFolderDialog.setCancelable(true);
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(moveFolderDialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    Spinner folderSpinner = moveFolderDialog.findViewById(R.id.folderSpinner);

                    // ArrayAdapter shows each Note's toString in the spinner, and it is backed by
                    // the live folders list, Home entry included.
                    ArrayAdapter<Note> spinnerArrayAdapter = new ArrayAdapter<Note>(getApplicationContext(), R.layout.item_spinner, folders);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner);
                    folderSpinner.setAdapter(spinnerArrayAdapter);
                    folderSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(MainActivity.this));

                    View save = moveFolderDialog.findViewById(R.id.bt_save);
                    // MoveNoteToMainClickListener gets the spinner to read the chosen folder, the
                    // note to move, and the dialog.
                    save.setOnClickListener(new MoveNoteToMainClickListener(MainActivity.this, folderSpinner, obj, moveFolderDialog));

                    moveFolderDialog.show();
                    moveFolderDialog.getWindow().setAttributes(lp);
                }
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        //change action bar icon color
        ThemeUtils.changeMenuIconColor(menu, getResources().getColor(R.color.grey_60));
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * createNote and the four methods below each open one editor screen with an empty intent, so
     * the editor starts a new note. They take a View, which fits layout onClick bindings.
     */
    public void createNote(View view) {
        Intent intent = new Intent(getApplicationContext(), NoteActivity.class);
        startActivity(intent);
    }

    public void createFlashcard(View view) {
        Intent intent = new Intent(getApplicationContext(), FlashCardCreateActivity.class);
        startActivity(intent);
    }

    public void createMnemonic(View view) {
        Intent intent = new Intent(getApplicationContext(), MnemonicCreateActivity.class);
        startActivity(intent);
    }

    public void createImageDeck(View view) {
        Intent intent = new Intent(getApplicationContext(), ImageDeckCreateActivity.class);
        startActivity(intent);
    }

    public void recordAudio(View view) {
        Intent intent = new Intent(getApplicationContext(), RecordAudioActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Contact uses ACTION_SENDTO through a chooser. If no app can handle it, the
        // ActivityNotFoundException is caught and a toast is shown instead.
        if (v.getId() == R.id.nav_contactus) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setType("message/rfc822");
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.support_email)});
            try {
                intent = Intent.createChooser(emailIntent, "Send mail...");
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.nav_rateus) {
            // RateDialog.showRateDialog receives this activity.
            RateDialog.showRateDialog(this);
        } else if (v.getId() == R.id.nav_privacy_policy) {
            // A fixed privacy-policy page opened with ACTION_VIEW. There is no catch here, unlike
            // the contact branch.
            String url = "https://privacypolicy.example/p/privacy-policy.html";
            Intent i = new Intent(Intent.ACTION_VIEW);
            Uri u = Uri.parse(url);
            i.setData(u);
            startActivity(i);
        } else if (v.getId() == R.id.nav_share) {
            // Same share intent as the "share" click_action path, with a different subject line.
            intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = getResources().getString(R.string.share_download_link);
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "IQNote App url");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            Intent i = Intent.createChooser(intent, "Share via");
            startActivity(i);
        } else if (v.getId() == R.id.nav_dark_theme) {
            // Stores the opposite of the value read in onCreate. commit writes synchronously, so
            // the new activity reads the new value. The restart carries "themeChanged" so it shows
            // the loading layout first.
            themeEditor.putBoolean("activateDarkTheme", !isDarktheme);
            themeEditor.commit();
            intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("themeChanged", true);
            startActivity(intent);
        }
    }

    // Back navigation is disabled on the home screen
    @Override
    public void onBackPressed() {
    }
}
