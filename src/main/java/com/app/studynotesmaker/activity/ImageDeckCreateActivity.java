/*
 * Builds or edits an image deck note from a title and a list of ImageItems. The grid adapter
 * shares that list, so adding to or removing from images and then calling notifyDataSetChanged is
 * what updates the grid. Gallery picks are copied to the cache first and camera shots go through
 * the cropper; both then pass through compressImage and are stored as content uris. currentNote
 * creates the Note once and refreshes its title, time and JSON images on each call, so the paint
 * screen and the save path see the same noteId.
 */
package com.app.studynotesmaker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.core.AdManager;
import app.core.ImageUtils;
import app.core.NotesDatabase;
import app.core.ThemeUtils;

import adapters.ImageItemAdapter;

import decoration.GridSpacingItemDecoration;

import model.ImageItem;
import model.Note;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Editor for an image deck: a title and images from the gallery (request 444), the camera (333,
 * then the cropper, 203) or the paint screen, shown in a grid where a tap drops an image. Saving
 * stores the images as JSON in the note's gridImageString.
 */
public class ImageDeckCreateActivity extends AppCompatActivity {

    public EditText titleEdit;
    public RecyclerView recyclerView;
    /**
     * Reassigned in onCreate before the adapter is built; a reassignment after that would leave
     * the adapter showing the old list.
     */
    public List<ImageItem> images = new ArrayList<>();
    public ImageItemAdapter imageAdapter;
    public NotesDatabase noteDatabase;
    public Gson gson = new Gson();
    public Note note;
    public String folder;
    /**
     * Decides between insert and update when saving.
     */
    public Boolean isNewNote = true;
    /**
     * Kept between openCamera and its result, because the camera writes to this uri and the
     * cropper is started from it.
     */
    public Uri cameraImageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_deck_create);
        folder = (String) getIntent().getSerializableExtra("folder");
        if (folder == null) folder = "";
        noteDatabase = new NotesDatabase(this);
        titleEdit = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyclerView);
        // Two columns, matching the spanCount given to the spacing decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ThemeUtils.dpToPx(this, 3), true));
        note = (Note) getIntent().getSerializableExtra("noteObj");
        if (note != null) {
            // A deck handed back by the paint screen keeps the flag it was sent with.
            isNewNote = getIntent().getBooleanExtra("isNewNote", false);
            titleEdit.setText(note.title);
            // Gson gives null for an empty string, so "" is skipped and images stays an empty
            // list.
            if (note.gridImageString != null && !note.gridImageString.equals(""))
                images = gson.fromJson(note.gridImageString, new TypeToken<List<ImageItem>>() {}.getType());
        }
        imageAdapter = new ImageItemAdapter(this, images);
        imageAdapter.listener = new ImageItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ImageItem obj, int pos) {
                // Removes the tapped item from the shared list; the full refresh then redraws the
                // grid without it.
                images.remove(obj);
                imageAdapter.notifyDataSetChanged();
            }
        };
        recyclerView.setAdapter(imageAdapter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Create Image Deck");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ThemeUtils.setSystemBarColor(this, R.color.grey_5);
        ThemeUtils.setSystemBarLight(this);
    }

    /** The deck as it stands, for saving or for the paint screen. */
    public Note currentNote() {
        // The Note is created only once, so repeated calls keep the same random noteId and the
        // folder the editor was started in.
        if (note == null) {
            note = new Note();
            note.noteId = UUID.randomUUID().toString();
            note.category = folder;
            note.description = "";
            note.theme = "";
        }
        note.title = titleEdit.getText().toString();
        // Each call stamps the current time, so saving also moves the note's time forward.
        note.postedAtTime = Calendar.getInstance().getTimeInMillis();
        note.gridImageString = gson.toJson(images);
        note.type = "image_deck";
        return note;
    }

    public void openGallery(View view) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 444);
    }

    public void openCamera(View view) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to take the picture, nothing happens.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File storageDir = new File(getExternalFilesDir(null), "Images");
            storageDir.mkdirs();
            try {
                // createTempFile gives each shot a new file name, so earlier shots are not
                // overwritten.
                File photoFile = File.createTempFile("JPEG_", ".jpg", storageDir);
                // The authority must match a provider declared for the app, or getUriForFile
                // throws.
                cameraImageUri = FileProvider.getUriForFile(this, "com.app.studynotesmaker.fileprovider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(cameraIntent, 333);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void openPaint(View view) {
        Intent intent = new Intent(getApplicationContext(), PaintActivity.class);
        // currentNote is called here so the paint screen receives the typed title and the images
        // so far, together with isNewNote, which it hands back.
        intent.putExtra("noteObj", currentNote());
        intent.putExtra("isNewNote", isNewNote);
        intent.putExtra("folder", folder);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; data may be null in that case.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 333) {
            // The camera's full image sits in the file behind cameraImageUri. It is sent to the
            // cropper, whose result returns under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE and
            // is handled by the next branch.
            CropImage.ActivityBuilder builder = CropImage.activity(cameraImageUri);
            builder.setGuidelines(CropImageView.Guidelines.ON);
            builder.start(this);
        } else if (requestCode == 444 || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A gallery pick arrives as the intent's data; a crop result carries the uri of the
            // cropped file.
            Uri picked = requestCode == 444 ? data.getData() : CropImage.getActivityResult(data).getUri();
            if (requestCode == 444) {
                // A gallery app may hand back a content URI with no file path behind it, so the
                // pick is copied to the cache and compressed from there, as the cropper's file is.
                File copy = new File(getCacheDir(), "picked_" + System.currentTimeMillis());
                try (InputStream in = getContentResolver().openInputStream(picked); OutputStream out = new FileOutputStream(copy)) {
                    out.write(new ImageUtils().readStreamToBytes(in));
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a failed copy nothing is added to the deck.
                    return;
                }
                picked = Uri.fromFile(copy);
            }
            // The image is kept as a compressed copy served by the app's FileProvider.
            String path = new ImageUtils().compressImage(picked.toString(), this);
            ImageItem item = new ImageItem();
            // Stored as a content uri string, which the viewer turns back into a Uri to show the
            // image.
            item.uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path)).toString();
            // Size in bytes of the compressed file, not of the original.
            item.size = new File(path).length();
            images.add(item);
            imageAdapter.notifyDataSetChanged();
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (titleEdit.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter deck title", Toast.LENGTH_SHORT).show();
        } else {
            AdManager.loadInterstitialAd(this);
            Note deck = currentNote();
            // Insert and update take the same fields; the description and the last argument are
            // both "" for a deck.
            if (isNewNote) {
                noteDatabase.insertNote(deck.noteId, deck.title, "", deck.postedAtTime, deck.gridImageString, deck.type, deck.category, "");
            } else {
                noteDatabase.updateNote(deck.noteId, deck.title, "", deck.postedAtTime, deck.gridImageString, deck.type, deck.category, "");
            }
            Toast.makeText(getApplicationContext(), "Note Saved!", Toast.LENGTH_SHORT).show();
            // This editor is not finished, so it stays below the viewer.
            Intent intent = new Intent(getApplicationContext(), ImageDeckViewActivity.class);
            intent.putExtra("noteObj", deck);
            intent.putExtra("folder", folder);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does not save: it leaves for the folder without writing the deck.
        AdManager.loadInterstitialAd(this);
        InsideFolderActivity.openFolder(this, folder);
    }
}
