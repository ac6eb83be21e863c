/*
 * Runs a screen for writing or editing a rich-text note that has a title, image attachments and a
 * solid color or wallpaper background. onCreate reads the dark-theme preference and wires the
 * editor and toolbar. When a Note arrives in the intent, onCreate also restores its theme JSON,
 * its attachment JSON and its HTML body, which it converts to spans. Clicks start the gallery or
 * camera flow behind permission requests, open a theme picker, or hand a snapshot of the note to
 * the paint or export screen. onActivityResult serves both the rich-text toolbar's request codes
 * and the image flow: a gallery pick is copied to the cache, a camera shot goes through the
 * cropper, and each final image is compressed and appended to attachments. saveNote inserts or
 * updates the database row depending on isNewNote, then opens the main list or the folder screen.
 */
package com.app.studynotesmaker.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.ParagraphStyle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;

import app.listeners.NoteImageItemListener;
import app.listeners.NoteImageLoader;
import app.listeners.NoteLoader;
import app.listeners.NoteThemeClickListener;

import adapters.ImageItemAdapter;
import adapters.ThemeAdapter;

import com.conqr.are.AREditor;
import com.conqr.are.activities.Are_VideoPlayerActivity;
import com.conqr.are.spans.AreImageSpan;
import com.conqr.are.styles.toolbar.ARE_Toolbar;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.core.AdManager;
import app.core.ImageUtils;
import app.core.NotesDatabase;
import app.core.ThemeUtils;

import model.ColorTheme;
import model.ImageItem;
import model.Note;

import decoration.GridSpacingItemDecoration;

import atmodel.AtItem;
import arespans.AtSpan;
import arespans.BlockSpan;
import arespans.VideoSpan;
import atstrategy.AtStrategy;
import arestyles.AtStyle;
import arestyles.VideoStyle;
import arehtml.AreHtml;
import arehtml.HtmlToSpannedConverter;
import arerender.AreImageGetter;
import arerender.AreTagHandler;
import areutils.AreStyleable;
import areutils.AreUtil;
import areutils.TextMonitor;

import org.ccil.cowan.tagsoup.Parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class NoteActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The rich-text editor. onCreate assigns its toolbar, flags and scroll view before calling
     * layoutViews, and only after that appends any stored content to its text field.
     */
    public AREditor editor;
    public ARE_Toolbar toolbar;

    public ImageView saveButton, backButton;
    public View divider;
    public RelativeLayout backgroundLayout;
    public ImageView backgroundView;
    public EditText titleEditText;

    public NotesDatabase noteDatabase;
    public SharedPreferences preferences;
    /**
     * Path of the temporary file the camera writes into, set by createImageFile. onActivityResult
     * turns it into a content URI for the cropper. Gallery picks reset it to null so an earlier
     * camera path is not taken as the fallback image.
     */
    public String cameraImagePath;

    /**
     * Chooses between insert and update in saveNote and is passed on to the paint and export
     * screens. It stays true unless an existing Note arrives, in which case it copies the intent's
     * isNewNote flag.
     */
    public Boolean isNewNote = true;

    public Note note;
    public String folderName;
    public Boolean isNewNoteExtra = false;

    public Boolean darkThemeEnabled = false;

    /**
     * Current background, stored as JSON with the note. The default is plain white as a color,
     * which is also the only value for which onCreate applies dark text colors when dark theme is
     * on.
     */
    public ColorTheme selectedTheme = new ColorTheme("#ffffff", true);

    public RecyclerView themeRecyclerView;
    public ThemeAdapter themeAdapter;

    /**
     * File URI of the image to compress: a copy in the cache directory for gallery picks, or the
     * cropper's output for camera shots.
     */
    public Uri galleryImageUri;

    /**
     * Shared by reference with the image adapter, so adding to it and notifying the adapter
     * updates the grid. It is serialized to JSON whenever the note is saved or handed to the paint
     * or export screen.
     */
    public List<ImageItem> attachments = new ArrayList<>();
    public RecyclerView imageRecyclerView;
    public ImageItemAdapter imageAdapter;

    /**
     * One Gson instance serves both the theme JSON and the attachment-list JSON.
     */
    public Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup runs in a fixed order. Preferences come first because the dark flag drives both
        // night mode and the editor's darkTheme field. Views come next, then the editor, and
        // stored content is appended only after the editor's layout is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);

        //Initialize Database & Shared Preferences
        noteDatabase = new NotesDatabase(this);
        // The dark theme flag is read from the "theme" preferences file.
        preferences = getSharedPreferences("theme", MODE_PRIVATE);
        preferences.edit();
        // The flag reads false when the preference has never been written.
        darkThemeEnabled = preferences.getBoolean("activateDarkTheme", false);

        //Initializing Status Bar UI
        Window window = this.getWindow();
        // A translucent status bar and transparent bar colors let the background layout reach
        // behind the system bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(R.color.transparent));
        ThemeUtils.setSystemBarLight(this);

        // AppCompatDelegate.setDefaultNightMode sets the app-wide default, so screens started
        // later follow the stored flag as well.
        if(darkThemeEnabled)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // A null folder becomes the empty string. Later code compares folderName with equals("")
        // to choose between the main list and the folder screen, so it must not stay null.
        folderName = (String)getIntent().getSerializableExtra("folder");
        if(folderName == null)
            folderName = "";

        //Initializing UI
        saveButton = findViewById(R.id.saveBtn);
        saveButton.setOnClickListener(this);
        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);
        divider = findViewById(R.id.divider);
        backgroundLayout = findViewById(R.id.backgroundLayout);
        backgroundView = findViewById(R.id.backgroundView);
        titleEditText = findViewById(R.id.title);

        // The five editor-bar buttons and the two header buttons all use onClick, which branches
        // on the view id.
        findViewById(R.id.rteInsertCameraImage).setOnClickListener(this);
        findViewById(R.id.rteInsertGalleryImage).setOnClickListener(this);
        findViewById(R.id.rtePaint).setOnClickListener(this);
        findViewById(R.id.rteExport).setOnClickListener(this);
        findViewById(R.id.rteTheme).setOnClickListener(this);

        //Initializing The Rich Text Editor
        toolbar = findViewById(R.id.are_toolbar);
        editor = findViewById(R.id.areditor);
        //Attaching the toolbar to the editor and reading the editor attributes
        editor.toolbar = toolbar;
        editor.darkTheme = darkThemeEnabled;
        // The integer read from each attribute indexes the enum's values(), so 0 picks the first
        // constant. Missing attributes fall back to the defaults passed here, and hideToolbar
        // keeps its current value.
        TypedArray attributes = editor.context.obtainStyledAttributes(null, AreStyleable.areEditor);
        int alignmentIndex = attributes.getInt(2, 0);
        editor.toolbarAlignment = AREditor.ToolbarAlignment.values()[alignmentIndex];
        int expandModeIndex = attributes.getInt(0, 0);
        editor.expandMode = AREditor.ExpandMode.values()[expandModeIndex];
        editor.hideToolbar = attributes.getBoolean(1, editor.hideToolbar);
        editor.useEmoji = attributes.getBoolean(3, false);
        // The typed array is recycled right after the last read and must not be touched
        // afterwards.
        attributes.recycle();
        editor.toolbar.setId(R.id.are_toolbar);
        editor.toolbar.setUseEmoji(editor.useEmoji);
        // The scroll view and all the editor fields above are assigned before layoutViews is
        // called at the end of this block.
        editor.scrollView = new NestedScrollView(editor.context, null);
        editor.scrollView.setFillViewport(true);
        editor.scrollView.setFitsSystemWindows(true);
        editor.scrollView.setId(R.id.are_scrollview);
        editor.layoutViews();

        // The list starts empty, and an existing note's attachments replace it below.
        attachments.clear();

        imageRecyclerView = findViewById(R.id.recyclerView);
        // Two-column grid with a 3 dp gap converted to pixels for the device density. Nested
        // scrolling is turned off so the grid does not scroll on its own inside the page.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(NoteActivity.this, 2));
        int spacingInPixels = ThemeUtils.dpToPx(this, 3);
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        imageRecyclerView.setHasFixedSize(true);
        imageRecyclerView.setNestedScrollingEnabled(false);

        //Checking if this is a new or existing note
        this.note = (Note)getIntent().getSerializableExtra("noteObj");
        isNewNoteExtra = getIntent().getBooleanExtra("isNewNote", false);
        // Only an intent carrying a Note restores content. Otherwise the screen starts blank with
        // the default white theme, and the attachment grid has no adapter until the first image is
        // added.
        if(note !=null){
            //Loading Existing Note
            isNewNote = isNewNoteExtra;

            titleEditText.setText(note.title);

            // NoteLoader supplies the Type that Gson uses to rebuild the stored theme JSON as a
            // ColorTheme.
            Type colorThemeType = new NoteLoader(this).getType();

            // A null or empty theme keeps the default white theme and skips all color setup, so
            // neither color method runs.
            if(note.theme != null && !note.theme.equals("")){
                //There is theme attached to the note
                selectedTheme = gson.fromJson(note.theme, colorThemeType);
                if(selectedTheme.isColor) {
                    //A regular color
                    backgroundView.setVisibility(View.GONE);
                    // Dark text colors are used only for a white background while dark theme is
                    // on. Any tinted color, such as "#FFFDE7", gets the light-theme text.
                    if(selectedTheme.value.equals("#ffffff") && darkThemeEnabled)
                       applyDarkThemeColors();
                     else
                        applyLightThemeColors();

                    // White is drawn with the background color resource instead of literal white.
                    // Any other value is parsed as a hex color, for example "#FBE9E7".
                    if(!selectedTheme.value.equals("#ffffff"))
                        backgroundLayout.setBackgroundColor(Color.parseColor(selectedTheme.value));
                    else
                        backgroundLayout.setBackgroundColor(getColor(R.color.background));

                } else {
                    //A pattern background
                    applyLightThemeColors();

                    backgroundView.setVisibility(View.VISIBLE);
                    // For a pattern, the value is a drawable name such as "wallpaper1", loaded
                    // through an android.resource URI in this package and shown over the
                    // background color.
                    backgroundView.setImageURI(Uri.parse("android.resource://com.app.studynotesmaker/drawable/" + selectedTheme.value));
                    backgroundLayout.setBackgroundColor(getColor(R.color.background));
                }
            }

            Type imageType = new NoteImageLoader(this).getType();

            //Fetching Note Attachments If There Is any
            if(note.gridImageString != null){
                // The stored JSON replaces the empty list. A null field keeps the empty list.
                attachments = gson.fromJson(note.gridImageString, imageType);
            }

            //Loading html note content
            String htmlNote = note.description;
            // Parses the stored HTML body with TagSoup into a SpannableStringBuilder, adjusts its
            // paragraph spans, then appends the result to the editor. A null or empty body leaves
            // the editor empty.
            if(htmlNote != null && !htmlNote.equals("")) {
                //Converting the html content to spans
                Context context = AreHtml.context = editor.context;
                AreImageGetter imageGetter = new AreImageGetter(context, editor.editText);
                AreTagHandler tagHandler = new AreTagHandler();
                Parser parser = new Parser();
                try {
                    // TagSoup is given the schema that AreHtml supplies. Failures here and in the
                    // parse below are rethrown unchecked, so onCreate ends with an exception
                    // instead of showing part of the note.
                    parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", AreHtml.HtmlParser.schema);
                } catch (SAXNotRecognizedException e) {
                    throw new RuntimeException(e);
                } catch (SAXNotSupportedException e) {
                    throw new RuntimeException(e);
                }
                HtmlToSpannedConverter converter = new HtmlToSpannedConverter(htmlNote, imageGetter, tagHandler, parser, 1);
                // The converter is its own SAX content handler, so parsing its source fills
                // converter.spannableStringBuilder.
                converter.reader.setContentHandler(converter);
                try {
                    converter.reader.parse(new InputSource(new StringReader(converter.source)));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                } catch (SAXException e) {
                    throw new RuntimeException(e);
                }
                SpannableStringBuilder text = converter.spannableStringBuilder;
                // Walks every paragraph-level span to trim it and set its flags again before the
                // text reaches the editor.
                Object[] spans = text.getSpans(0, text.length(), ParagraphStyle.class);
                for (int i = 0; i < spans.length; i++) {
                    int spanStart = text.getSpanStart(spans[i]);
                    int spanEnd = text.getSpanEnd(spans[i]);
                    //A blank last line is left out of the paragraph span
                    if (spanEnd - 2 >= 0) {
                        // Example: a span over "ab\n\n" from 0 to 4 is cut to end at 3, keeping
                        // one trailing newline.
                        if (text.charAt(spanEnd - 1) == '\n' && text.charAt(spanEnd - 2) == '\n') {
                            spanEnd = spanEnd - 1;
                        }
                    }
                    // A span left with no characters is removed instead of being set again.
                    if (spanEnd == spanStart) {
                        text.removeSpan(spans[i]);
                    } else if (spans[i] instanceof BlockSpan) {
                        //These spans start with a zero width character
                        if (text.charAt(spanStart) != '\u200b') {
                            text.insert(spanStart, "\u200b");
                            // The inserted character moves the span's text, and so its end, one on.
                            spanEnd = spanEnd + 1;
                        }
                        // The closing newline of a block span is excluded. For example, a span
                        // from 3 to 8 whose last character is "\n" becomes 3 to 7.
                        if (text.charAt(spanEnd - 1) == '\n') {
                            spanEnd = spanEnd - 1;
                        }
                        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text typed at either
                        // edge of the block joins it.
                        text.setSpan(spans[i], spanStart, spanEnd, 18);
                    } else {
                        // Flag 51 is Spanned.SPAN_PARAGRAPH, which binds the span to whole
                        // paragraphs.
                        text.setSpan(spans[i], spanStart, spanEnd, 51);
                    }
                }
                //Setting the content to the editor without triggering the text watchers
                TextMonitor.enabled = false;
                editor.editText.getEditableText().append(text);
                TextMonitor.enabled = true;
            }

            //Updating UI
            imageAdapter = new ImageItemAdapter(NoteActivity.this, attachments);
            imageRecyclerView.setAdapter(imageAdapter);
            imageAdapter.listener = new NoteImageItemListener(this);

        } else {
            //Initializing a new note
            isNewNote = true;
        }
    }

    /** METHOD THAT GIVES A DARKER VISUAL UI FOR THE APP**/
    public void applyDarkThemeColors(){
        // Sets light grey colors for the body text, title, title hint and both header icon tints,
        // all taken from the application context.
        editor.getARE().setTextColor(NoteActivity.this.getApplicationContext().getColor(R.color.grey_5));
        titleEditText.setTextColor(NoteActivity.this.getApplicationContext().getColor(R.color.grey_3));
        titleEditText.setHintTextColor(NoteActivity.this.getApplicationContext().getColor(R.color.grey_10));
        saveButton.setColorFilter(NoteActivity.this.getApplicationContext().getColor(R.color.grey_10));
        backButton.setColorFilter(NoteActivity.this.getApplicationContext().getColor(R.color.grey_10));
    }

    /** METHOD THAT GIVES A LIGHTER VISUAL UI FOR THE APP**/
    public void applyLightThemeColors(){
        // Sets darker grey colors on the same five targets. onCreate uses them for tinted colors,
        // for wallpapers, and for white when dark theme is off.
        editor.getARE().setTextColor(NoteActivity.this.getApplicationContext().getColor(R.color.grey_80));
        titleEditText.setTextColor(NoteActivity.this.getApplicationContext().getColor(R.color.grey_80));
        titleEditText.setHintTextColor(NoteActivity.this.getApplicationContext().getColor(R.color.grey_60));
        saveButton.setColorFilter(NoteActivity.this.getApplicationContext().getColor(R.color.grey_60));
        backButton.setColorFilter(NoteActivity.this.getApplicationContext().getColor(R.color.grey_60));
    }

    /** METHOD THAT HANDLES THE CLICKS ON THE EDITOR AND HEADER BUTTONS**/
    @Override
    public void onClick(View view) {
        // For the gallery, storage permission is requested first under code 222, and
        // onRequestPermissionsResult opens the picker once it is granted. With the permission
        // already held, the picker opens at once with request code 444.
        if(view.getId() == R.id.rteInsertGalleryImage){
            if (ContextCompat.checkSelfPermission(NoteActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
            } else {
                // Clearing the camera path keeps onActivityResult from building a camera URI for a
                // gallery result.
                cameraImagePath = null;
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 444);
            }
        } else if(view.getId() == R.id.rteInsertCameraImage){
            // Camera permission uses request code 111. openCamera runs either here or after the
            // grant.
            if (ContextCompat.checkSelfPermission(NoteActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 111);
            } else {
                openCamera();
            }
        } else if(view.getId() == R.id.rtePaint){
            //Save The Current Note In Case The User Wants To Go Back
            String html = editor.getHtml();
            String strArrayList = gson.toJson(attachments);

            Intent intentPaint = null;
            // A new note gets a freshly generated id on every click. An existing note is changed
            // in place, and its theme field is left as it was, unlike in the export branch below.
            if(isNewNote) {
                Note newNote = new Note();
                newNote.noteId = UUID.randomUUID().toString();
                newNote.postedAtTime = Calendar.getInstance().getTimeInMillis();
                newNote.description = html;
                newNote.title = titleEditText.getText().toString();
                newNote.gridImageString = strArrayList;
                newNote.type = "rich_text";
                //Paint Screen
                intentPaint = new Intent(getApplicationContext(), PaintActivity.class);
                intentPaint.putExtra("noteObj", newNote);
            } else {
                note.postedAtTime = Calendar.getInstance().getTimeInMillis();
                note.description = html;
                note.title = titleEditText.getText().toString();
                note.gridImageString = strArrayList;
                note.type = "rich_text";
                //Paint Screen
                intentPaint = new Intent(getApplicationContext(), PaintActivity.class);
                intentPaint.putExtra("noteObj", note);
            }
            intentPaint.putExtra("isNewNote", isNewNote);
            intentPaint.putExtra("folder", folderName);
            startActivity(intentPaint);

        } else if(view.getId() == R.id.rteExport){
            //Save The Current Note In Case The User Wants To Go Back
            String html = editor.getHtml();
            String strArrayList = gson.toJson(attachments);
            String colorThemeJson = gson.toJson(selectedTheme);

            Intent intentExport = null;
            if(isNewNote) {
                Note newNote = new Note();
                newNote.noteId = UUID.randomUUID().toString();
                newNote.postedAtTime = Calendar.getInstance().getTimeInMillis();
                newNote.description = html;
                newNote.title = titleEditText.getText().toString();
                newNote.gridImageString = strArrayList;
                newNote.type = "rich_text";
                newNote.theme = colorThemeJson;
                //Export Screen
                intentExport = new Intent(getApplicationContext(), ExportNoteActivity.class);
                intentExport.putExtra("noteObj", newNote);
            } else {
                note.postedAtTime = Calendar.getInstance().getTimeInMillis();
                note.description = html;
                note.title = titleEditText.getText().toString();
                note.gridImageString = strArrayList;
                note.type = "rich_text";
                note.theme = colorThemeJson;
                //Export Screen
                intentExport = new Intent(getApplicationContext(), ExportNoteActivity.class);
                intentExport.putExtra("noteObj", note);
            }
            intentExport.putExtra("isNewNote", isNewNote);
            intentExport.putExtra("folder", folderName);
            startActivity(intentExport);

        } else if(view.getId() == R.id.rteTheme){
            // The theme picker is a cancelable dialog without a title that holds a four-column
            // grid.
            final Dialog bottomSheetDialog = new Dialog(NoteActivity.this);
            bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomSheetDialog.setContentView(R.layout.sheet_themes);
            bottomSheetDialog.setCancelable(true);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(bottomSheetDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            ArrayList<String> themes = new ArrayList<>();

            // There are 18 solid colors followed by 23 wallpaper drawable names. isColor false
            // marks the entries whose value is a drawable name, matching how onCreate reads a
            // stored theme.
            ArrayList<ColorTheme> values = new ArrayList<>();
            values.add(new ColorTheme("#ffffff", true));
            values.add(new ColorTheme("#FFFDE7", true));
            values.add(new ColorTheme("#FBE9E7", true));
            values.add(new ColorTheme("#ECEFF1", true));
            values.add(new ColorTheme("#FCE4EC", true));
            values.add(new ColorTheme("#E8EAF6", true));
            values.add(new ColorTheme("#E0F7FA", true));
            values.add(new ColorTheme("#F1F8E9", true));
            values.add(new ColorTheme("#FFCDD2", true));
            values.add(new ColorTheme("#D1C4E9", true));
            values.add(new ColorTheme("#C8E6C9", true));
            values.add(new ColorTheme("#FFCCBC", true));
            values.add(new ColorTheme("#CFD8DC", true));
            values.add(new ColorTheme("#F8BBD0", true));
            values.add(new ColorTheme("#C5CAE9", true));
            values.add(new ColorTheme("#DCEDC8", true));
            values.add(new ColorTheme("#FFECB3", true));
            values.add(new ColorTheme("#D7CCC8", true));
            values.add(new ColorTheme("wallpaper1", false));
            values.add(new ColorTheme("wallpaper2", false));
            values.add(new ColorTheme("wallpaper3", false));
            values.add(new ColorTheme("wallpaper4", false));
            values.add(new ColorTheme("wallpaper5", false));
            values.add(new ColorTheme("wallpaper6", false));
            values.add(new ColorTheme("wallpaper7", false));
            values.add(new ColorTheme("wallpaper8", false));
            values.add(new ColorTheme("wallpaper9", false));
            values.add(new ColorTheme("wallpaper10", false));
            values.add(new ColorTheme("wallpaper11", false));
            values.add(new ColorTheme("wallpaper12", false));
            values.add(new ColorTheme("wallpaper13", false));
            values.add(new ColorTheme("wallpaper14", false));
            values.add(new ColorTheme("wallpaper15", false));
            values.add(new ColorTheme("wallpaper16", false));
            values.add(new ColorTheme("wallpaper17", false));
            values.add(new ColorTheme("wallpaper18", false));
            values.add(new ColorTheme("wallpaper19", false));
            values.add(new ColorTheme("wallpaper20", false));
            values.add(new ColorTheme("wallpaper21", false));
            values.add(new ColorTheme("wallpaper22", false));
            values.add(new ColorTheme("wallpaper23", false));


            themeRecyclerView = bottomSheetDialog.findViewById(R.id.recyclerViewTheme);
            themeRecyclerView.setLayoutManager(new GridLayoutManager(NoteActivity.this, 4));
            int spacingInPixels = ThemeUtils.dpToPx(this, 3);
            themeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, true));
            themeRecyclerView.setHasFixedSize(true);
            themeRecyclerView.setNestedScrollingEnabled(false);
            // A new adapter and a new listener are created each time the dialog opens.
            themeAdapter = new ThemeAdapter(NoteActivity.this, values);
            themeRecyclerView.setAdapter(themeAdapter);
            themeAdapter.listener = new NoteThemeClickListener(this);

            // The layout parameters are applied after show, making the dialog full width and only
            // as tall as its content.
            bottomSheetDialog.show();
            bottomSheetDialog.getWindow().setAttributes(layoutParams);

        } else if(view.getId() == R.id.saveBtn){
            // A blank or whitespace-only title stops the save with a toast.
            if (titleEditText.getText().toString().trim().equals("")) {
                Toast.makeText(getApplicationContext(), "Please enter note title", Toast.LENGTH_SHORT).show();
                return;
            }

            String html = editor.getHtml();
            // Logs the full HTML under the tag "html" before saving.
            Log.i("html", html);

            try {
                // An IOException from saveNote is only printed, and no toast is shown.
                saveNote(html);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if(view.getId() == R.id.backBtn){
            // The back icon goes through onBackPressed, which opens the list screen.
            onBackPressed();
        }

    }

    /** METHOD THAT HANDLES THE RESULTS OF THE EDITOR TOOLBAR, THE GALLERY, THE CAMERA AND THE CROPPER**/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes through two passes: first the rich-text toolbar's codes 1 to 4, then
        // the attachment flow's codes 444, 333 and the cropper's code. Both passes run for every
        // result, and each acts only on its own codes.
        super.onActivityResult(requestCode, resultCode, data);

        //Passing the result on to the rich text toolbar
        ARE_Toolbar areToolbar = editor.toolbar;
        // The emoji panel is closed for every returning result, even a cancelled one.
        areToolbar.emojiPanel.setVisibility(View.GONE);
        areToolbar.emojiPanelShown = false;
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //An image was picked for the editor
                Uri imageUri = data.getData();
                // Code 1: an image picked through the toolbar is inserted inline in the text as a
                // URI image span.
                areToolbar.imageStyle.insertImage(imageUri, AreImageSpan.ImageType.URI);
            } else if (requestCode == 2) {
                //A mention was picked for the editor
                AtItem atItem = (AtItem) data.getSerializableExtra("atItem");
                if (atItem != null) {
                    AtStyle atStyle = areToolbar.atStyle;
                    AtStrategy atStrategy = atStyle.editText.getAtStrategy();
                    // The editor's at-strategy gets the first chance to handle the item. Only when
                    // there is no strategy, or it declines, is the name inserted with an AtSpan.
                    if ((atStrategy == null || !atStrategy.handleAtItem(atItem)) && atStyle.editText != null) {
                        if (atItem.color == Color.BLUE && atItem.name.startsWith("Steve")) {
                            atItem.color = Color.MAGENTA;
                        }
                        AtSpan atSpan = new AtSpan(atItem);
                        atStyle.editText.getEditableText().insert(AtStyle.insertPosition, atItem.name);
                        Editable editable = atStyle.editText.getEditableText();
                        int position = AtStyle.insertPosition;
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span starts one
                        // character before the insert position: with position 5 and the name "Ann"
                        // it covers 4 to 8.
                        editable.setSpan(atSpan, position - 1, atItem.name.length() + position, 33);
                    }
                }
            } else if (requestCode == 3) {
                //A video was picked, it is shown in the player first
                Uri videoUri = data.getData();
                // Code 3 does not insert anything yet. The chosen video goes to the player under
                // code 4, and that result comes back here.
                Intent playerIntent = new Intent();
                playerIntent.setClass(areToolbar.activity, Are_VideoPlayerActivity.class);
                playerIntent.setData(videoUri);
                areToolbar.activity.startActivityForResult(playerIntent, 4);
            } else if (requestCode == 4) {
                //The video is inserted into the editor
                String videoUrl = data.getStringExtra("VIDEO_URL");
                Uri videoUri = data.getData();
                VideoStyle videoStyle = areToolbar.videoStyle;
                // Without read permission, the permission is requested under code 4 and nothing is
                // inserted for this result.
                if (((Activity) videoStyle.context).checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ((Activity) videoStyle.context).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
                } else {
                    Context context = videoStyle.context;
                    //Resolving the file path of the video
                    String videoPath;
                    // Resolves a file path for the thumbnail. Document URIs are resolved by
                    // provider, plain content URIs through their data column, and file URIs
                    // directly. Anything else yields null.
                    if (DocumentsContract.isDocumentUri(context, videoUri)) {
                        if ("com.android.externalstorage.documents".equals(videoUri.getAuthority())) {
                            String[] split = DocumentsContract.getDocumentId(videoUri).split(":");
                            // Example: the id "primary:Movies/clip.mp4" becomes the external
                            // storage directory plus "/Movies/clip.mp4". Other volumes give null.
                            if ("primary".equalsIgnoreCase(split[0])) {
                                videoPath = Environment.getExternalStorageDirectory() + "/" + split[1];
                            } else {
                                videoPath = null;
                            }
                        } else if ("com.android.providers.downloads.documents".equals(videoUri.getAuthority())) {
                            String documentId = DocumentsContract.getDocumentId(videoUri);
                            // A "raw:" download id already holds the path after its four-character
                            // prefix, and an "msf:" id names a row of the media store's files table.
                            // Any other id is taken as a numeric row in the public downloads table.
                            if (documentId.startsWith("raw:")) {
                                videoPath = documentId.substring(4);
                            } else if (documentId.startsWith("msf:")) {
                                videoPath = AreUtil.PathUtil.getDataColumn(context, MediaStore.Files.getContentUri("external"),
                                        "_id=?", new String[]{documentId.substring(4)});
                            } else {
                                videoUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                        Long.valueOf(documentId));
                                videoPath = AreUtil.PathUtil.getDataColumn(context, videoUri, null, null);
                            }
                        } else if ("com.android.providers.media.documents".equals(videoUri.getAuthority())) {
                            String[] split = DocumentsContract.getDocumentId(videoUri).split(":");
                            String mediaType = split[0];
                            // Example: "video:42" queries the video table with _id 42. An unknown
                            // type passes null as the table URI.
                            videoPath = AreUtil.PathUtil.getDataColumn(context,
                                    "image".equals(mediaType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    : "video".equals(mediaType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    : "audio".equals(mediaType) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null,
                                    "_id=?", new String[]{split[1]});
                        } else {
                            videoPath = null;
                        }
                    } else if ("content".equalsIgnoreCase(videoUri.getScheme())) {
                        videoPath = AreUtil.PathUtil.getDataColumn(context, videoUri, null, null);
                    } else if ("file".equalsIgnoreCase(videoUri.getScheme())) {
                        videoPath = videoUri.getPath();
                    } else {
                        videoPath = null;
                    }
                    // The thumbnail is built from the resolved path and merged with the play
                    // drawable. The VideoSpan keeps the path and the URL.
                    Bitmap thumbnail = AreUtil.mergeBitmaps(ThumbnailUtils.createVideoThumbnail(videoPath, 1),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.play));
                    VideoSpan videoSpan = new VideoSpan(context, thumbnail, videoPath, videoUrl);
                    Editable editable = videoStyle.editText.getEditableText();
                    int selectionStart = videoStyle.editText.getSelectionStart();
                    int selectionEnd = videoStyle.editText.getSelectionEnd();
                    AlignmentSpan.Standard centerSpan = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
                    // The builder holds newline, marker, newline, marker. Index 1 carries the
                    // video and center alignment, and index 3 carries an inclusive
                    // normal-alignment span so text typed after the video is not centered.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append('\n');
                    builder.append("\u200b");
                    builder.append('\n');
                    builder.append("\u200b");
                    builder.setSpan(videoSpan, 1, 2, 33);
                    builder.setSpan(centerSpan, 1, 2, 33);
                    builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 3, 4, 18);
                    // Replaces the current selection, so any selected text is overwritten by the
                    // video block.
                    editable.replace(selectionStart, selectionEnd, builder);
                }
            }
        }

        // The camera URI is rebuilt for every result while cameraImagePath is set, using the
        // package name plus ".provider" as the authority.
        Uri cameraImageUri = null;
        if(cameraImagePath != null) {
            cameraImageUri = FileProvider.getUriForFile(this, getApplicationContext()
                    .getPackageName() + ".provider", new File(cameraImagePath));
        }
        Uri selectedImage = cameraImageUri;
        // A returned intent's data replaces the camera URI, even when that data is null.
        if(data != null){
            selectedImage = data.getData();
        }
        Log.i("cropimage", "selectedImage = " + selectedImage);

        // Only successful gallery (444), camera (333) and cropper results enter the attachment
        // flow.
        if((requestCode == 444 || requestCode == 333 || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) && resultCode == RESULT_OK) {
            try {
                ImageItem size = null;
                if(selectedImage != null)
                    size = getFileInfo(selectedImage);

                // The size is counted in whole mebibytes through integer division. 16,000,000
                // bytes gives 15 and passes, while 16,777,216 gives 16 and is rejected. A size
                // that could not be read stays at the item's default value.
                if (size != null && (((size.size / 1024) / 1024) > 15)) {
                    Toast.makeText(NoteActivity.this, "File size cannot be more than 15mb", Toast.LENGTH_LONG).show();
                    return;
                }

                if(requestCode == 444) {
                    //IN THIS CASE IMAGE WAS TAKEN FROM THE GALLERY
                    ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedImage, "r", null);
                    FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                    File cacheDir = getCacheDir();
                    File file = new File(cacheDir, new File(getFileName(selectedImage)).getName());
                    // The display name comes from the content provider, so only its last path part
                    // is kept. The resolved file must also lie inside the cache directory. Any
                    // other name raises an IOException, which the catch below reports, so nothing
                    // is attached.
                    if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name");
                    }
                    // Copies in 1 KB chunks until read returns -1 or 0.
                    FileOutputStream outputStream = new FileOutputStream(file);
                    byte[] buffers = new byte[1024];
                    int read;
                    while ((read = fileInputStream.read(buffers)) > 0) {
                        outputStream.write(buffers, 0, read);
                    }
                    outputStream.close();
                    parcelFileDescriptor.close();
                    galleryImageUri = Uri.fromFile(file);
                } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    //IN THIS CASE THE IMAGE WAS TAKEN FROM THE CROPPER
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    galleryImageUri = result.getUri();
                } else {
                    //IN THIS CASE THE IMAGE WAS TAKEN WITH THE CAMERA AND IS SENT TO THE CROPPER
                    CropImage.ActivityBuilder croppedImageBuilder = CropImage.activity(cameraImageUri);
                    croppedImageBuilder.setGuidelines(CropImageView.Guidelines.ON);
                    croppedImageBuilder.start(NoteActivity.this);
                }
                // Camera results skip this block, since nothing is attached until the crop comes
                // back.
                if(requestCode == 444 || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    ImageUtils ii = new ImageUtils();
                    // compressImage returns a file path, which is exposed through FileProvider and
                    // measured with getFileInfo before being added.
                    String path = ii.compressImage(galleryImageUri.toString(), NoteActivity.this);
                    Uri resizeUri = FileProvider.getUriForFile(this, getApplicationContext()
                            .getPackageName() + ".provider", new File(path));
                    ImageItem imageInfo = getFileInfo(resizeUri);
                    ii.readStreamToBytes(getContentResolver().openInputStream(resizeUri));
                    imageInfo.uri = resizeUri.toString();
                    attachments.add(imageInfo);

                    //UPDATING THE UI
                    if (attachments.size() > 1) {
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        imageAdapter = new ImageItemAdapter(NoteActivity.this, attachments);
                        imageRecyclerView.setAdapter(imageAdapter);
                    }
                    imageAdapter.listener = new NoteImageItemListener(NoteActivity.this);
                }
            } catch (Exception e) {
                // Any exception in this flow, including the invalid-name check, is reported with a
                // toast.
                e.printStackTrace();
                Toast.makeText(NoteActivity.this, "Image could not be added", Toast.LENGTH_LONG).show();
            }
        }
    }

    /** METHOD THAT SAVES THE NOTE CONTENTS TO THE APP LOCAL DATABASE**/
    public void saveNote(String html) throws IOException {
        // The attachments are serialized once for either branch. A new note gets a random UUID and
        // the current time, uses the folder name as its category, and is inserted. The user is
        // then sent to the list screen.
        String strArrayList = gson.toJson(attachments);
        if(isNewNote) {
            //Note is added to the database
            AdManager.loadInterstitialAd(this);
            ArrayList<String> stringArrayList = new ArrayList<>();
            String Id = UUID.randomUUID().toString();
            String noteTitle = titleEditText.getText().toString();
            long timeNow = Calendar.getInstance().getTimeInMillis();
            long timeRef = Long.parseLong(getResources().getString(R.string.time_ref));

            String category = folderName;
            if(category == null)
                category = "";

            String colorThemeJson = gson.toJson(selectedTheme);

            // Columns are passed in this order: id, title, HTML body, time, attachment JSON, type,
            // category, theme JSON.
            noteDatabase.insertNote(Id, noteTitle, html, timeNow, strArrayList, "rich_text", category, colorThemeJson);

            Toast.makeText(getApplicationContext(), "Note Saved!", Toast.LENGTH_SHORT).show();
            Intent intent = null;
            // An empty folder name leads to the main list. Otherwise the folder screen opens with
            // the name as an extra.
            if(folderName.equals(""))
                intent = new Intent(getApplicationContext(), MainActivity.class);
            else {
                intent = new Intent(getApplicationContext(), InsideFolderActivity.class);
                intent.putExtra("folder", folderName);
            }
            startActivity(intent);

        } else {
            //Note was updated in the database
            AdManager.loadInterstitialAd(this);
            // An existing note is updated in place: its time is reset to now and its content, type
            // and theme are replaced. A null category becomes empty, and the row is matched by
            // noteId.
            note.postedAtTime = Calendar.getInstance().getTimeInMillis();
            note.description = html;
            note.title = titleEditText.getText().toString();
            note.gridImageString = strArrayList;
            note.type = "rich_text";

            if(note.category == null)
                note.category = "";

            String colorThemeJson = gson.toJson(selectedTheme);
            note.theme = colorThemeJson;

            noteDatabase.updateNote(note.noteId, note.title, note.description,
                    note.postedAtTime, note.gridImageString , note.type, note.category, note.theme);

            Toast.makeText(getApplicationContext(), "Note Saved!", Toast.LENGTH_SHORT).show();
            Intent intent = null;
            if(folderName.equals(""))
                intent = new Intent(getApplicationContext(), MainActivity.class);
            else {
                intent = new Intent(getApplicationContext(), InsideFolderActivity.class);
                intent.putExtra("folder", folderName);
            }
            startActivity(intent);
        }
    }


    /** METHOD THAT OPENS THE GALLERY OR THE CAMERA ONCE THE PERMISSION IS GRANTED**/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission code reruns the action that asked for it, but only when the first result
        // is granted. A denial does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 222) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraImagePath = null;
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 444);
            }
        } else if (requestCode == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

    /** METHOD THAT RETURNS THE FILE SIZE OF THE URI**/
    public final ImageItem getFileInfo(Uri uri) {
        // Queries the URI's openable columns and returns an item whose size field holds the
        // reported byte count. The name, extension and MIME type are kept only in locals. Any
        // exception, such as a null cursor, is printed and the item is returned with its default
        // size.
        ImageItem fileItem = new ImageItem();
        Cursor returnCursor = null;
        try {
            String mimeType = "", extensionType = "";

            returnCursor = getContentResolver().query(uri, null, null, null, null);

            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);

            returnCursor.moveToFirst();

            String fileName = returnCursor.getString(nameIndex);

            // An extension is taken only when the dot comes after the first character: "photo.jpg"
            // gives "jpg", but ".nomedia" gives none.
            int dotPos = fileName.lastIndexOf('.');
            if (0 < dotPos)
                extensionType = fileName.substring(dotPos + 1);

            if (!extensionType.equals("")) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionType);
            }
            returnCursor.getString(nameIndex);
            fileItem.size = returnCursor.getLong(sizeIndex);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
        }
        return fileItem;
    }

    /** METHOD THAT TAKES YOU BACK TO THE PREVIOUS SCREEN**/
    @Override
    public void onBackPressed() {
        // Does not call super. It loads an interstitial ad, then starts the main list or the
        // folder screen.
        AdManager.loadInterstitialAd(this);
        Intent intent = null;
        if(folderName.equals(""))
            intent = new Intent(getApplicationContext(), MainActivity.class);
        else {
            intent = new Intent(getApplicationContext(), InsideFolderActivity.class);
            intent.putExtra("folder", folderName);
        }
        startActivity(intent);
    }

    /** METHOD THAT HELPS WITH CREATING AN IMAGE FILE **/
    public final File createImageFile() throws IOException {
        // The name prefix comes from the current timestamp. createTempFile adds random characters
        // before ".jpg", so two shots in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Images go into an "Images" folder under the app's external files directory, created on
        // first use.
        File storageDir = new File(getExternalFilesDir(null), "Images");
        if (!storageDir.exists())
            storageDir.mkdirs();
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        // The path is kept so onActivityResult can build the cropper's input from it.
        cameraImagePath = image.getAbsolutePath();
        return image;
    }

    /** METHOD THAT OPENS THE PHONE CAMERA TO ALLOW THE USER TO TAKE PICTURES TO ATTACH TO THE NOTE**/
    public void openCamera() {
        // The camera starts only when some app handles the capture intent and the file was
        // created. Otherwise only a log line is written.
        Intent  cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Log.i("image creation error", "IOException");
            }
            if (photoFile != null) {
                // The FileProvider URI lets the camera app write into the file. It is passed as
                // EXTRA_OUTPUT, and the capture uses request code 333.
                Uri photoURI = FileProvider.getUriForFile(NoteActivity.this, "com.app.studynotesmaker.fileprovider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, 333);
            }
        }
    }

    /** METHOD THAT RETURNS THE FILE NAME OF THE URI**/
    public String getFileName(Uri uri) {
        // Content URIs use their display name. Otherwise, or when none is found, the last path
        // segment is used: "/storage/x/pic.png" gives "pic.png", and a path without "/" is
        // returned whole.
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

}
