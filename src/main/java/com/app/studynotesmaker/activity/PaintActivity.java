/*
 * Shows a drawing canvas for a note and saves the drawing as a PNG image attached to that note.
 * onCreate reads the note, target folder and new-note flag from the Intent, and parses any images
 * the note already has. It then wires the undo, save, colour, stroke-width and slider controls,
 * and creates the backing bitmap once the canvas has been laid out. Saving writes the bitmap to
 * app storage and appends its URI to the note's image list. It then opens the note or image-deck
 * editor with the updated note, chosen by note.type.
 */
package com.app.studynotesmaker.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ThemeUtils;

import com.app.studynotesmaker.R;
import com.app.studynotesmaker.utils.DrawView;
import com.google.android.material.slider.RangeSlider;

import model.ImageItem;
import model.Note;

import com.google.gson.Gson;

import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerDialog;
import colorpicker.ColorPickerCancelListener;
import colorpicker.ColorPickerConfirmListener;
import colorpicker.ColorSwatch;
import colorpicker.ColorSwatchAdapter;


import com.google.gson.reflect.TypeToken;

import units.DensityUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaintActivity extends AppCompatActivity {

    /**
     * Folder handed on to the next screen after a save; an empty string when the Intent carries no
     * folder.
     */
    public String folder;
    public Gson gson = new Gson();
    /**
     * Starts empty and is replaced by the note's existing images when it has any, so a save
     * appends to them rather than discarding them.
     */
    public List<ImageItem> noteImages = new ArrayList<>();
    public Note note;
    /**
     * Read from the Intent with a default of false and passed on unchanged to the next screen.
     */
    public Boolean isNewNote;

    public DrawView drawView;
    public ImageButton btnSave;
    public ImageButton btnColor;
    public ImageButton btnStroke;
    public ImageButton btnUndo;
    public RangeSlider rangeBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_paint);

        Serializable folderObject = getIntent().getSerializableExtra("folder");
        if(folderObject == null){
            this.folder = "";
        } else {
            this.folder = (String) folderObject;
        }
        // The note's fields are read straight after this, so the Intent is expected to carry a
        // Note under "noteObj".
        this.note = (Note) getIntent().getSerializableExtra("noteObj");
        this.isNewNote = getIntent().getBooleanExtra("isNewNote", false);

        if(this.note.gridImageString != null) {
            // The TypeToken keeps the element type ImageItem, which a plain class literal would
            // lose to erasure, so Gson builds ImageItem objects rather than generic maps.
            Type type = new TypeToken<ArrayList<ImageItem>>() {}.getType();
            this.noteImages = (List) gson.fromJson(this.note.gridImageString, type);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setTitle("");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ThemeUtils.setSystemBarColor(this, R.color.grey_5);
        ThemeUtils.setSystemBarLight(this);

        this.drawView = findViewById(R.id.draw_view);

        this.rangeBar = findViewById(R.id.rangebar);
        this.btnUndo = findViewById(R.id.btn_undo);
        this.btnSave = findViewById(R.id.btn_save);
        this.btnColor = findViewById(R.id.btn_color);
        this.btnStroke = findViewById(R.id.btn_stroke);

        this.btnUndo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remove the last drawn stroke
                        if (drawView.paths.size() != 0) {
                            // Drops the last entry of the view's path list and invalidates the
                            // view so it redraws without that stroke.
                            drawView.paths.remove(drawView.paths.size() - 1);
                            drawView.invalidate();
                        }
                    }
                }
        );

        this.btnSave.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This bitmap is created only in the global layout listener at the end of
                        // onCreate, so saving relies on the canvas having been laid out.
                        Bitmap bitmap = drawView.bitmap;

                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        // createTempFile adds a unique suffix between this prefix and ".png", so
                        // two saves in the same second still produce separate files.
                        String imageFileName = "PNG_" + timeStamp + "_";
                        // The Images subfolder lives in the app's own external files directory and
                        // is created on first save.
                        File imagesFolder = new File(getExternalFilesDir(null), "Images");
                        if (!imagesFolder.exists()) {
                            imagesFolder.mkdirs();
                        }
                        File image = null;
                        try {
                            image = File.createTempFile(imageFileName, ".png", imagesFolder);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(PaintActivity.this, "Drawing could not be saved", Toast.LENGTH_LONG).show();
                            return;
                        }

                        // The authority string has to match the FileProvider the app declares, or
                        // no content URI can be built for the file.
                        Uri imageUri = FileProvider.getUriForFile(PaintActivity.this, "com.app.studynotesmaker.fileprovider", image);

                        try {
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            OutputStream out = getContentResolver().openOutputStream(imageUri);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.close();

                            ImageItem imageItem = new ImageItem();
                            imageItem.uri = imageUri.toString();
                            // Appending keeps images already on the note; note.gridImageString is then
                            // replaced with the JSON of the whole list.
                            noteImages.add(imageItem);

                            String imagesJson = gson.toJson(noteImages);
                            note.gridImageString = imagesJson;

                            Intent intent;
                            // Only "rich_text" and "image_deck" notes open an editor; for any
                            // other type the image is written but no screen is opened.
                            if (note.type.equals("rich_text")) {
                                intent = new Intent(getApplicationContext(), NoteActivity.class);
                                intent.putExtra("noteObj", note);
                                intent.putExtra("isNewNote", isNewNote);
                            } else if (note.type.equals("image_deck")) {
                                intent = new Intent(getApplicationContext(), ImageDeckCreateActivity.class);
                                intent.putExtra("noteObj", note);
                                intent.putExtra("isNewNote", isNewNote);
                            } else {
                                return;
                            }
                            // The folder goes along with every note type, so the next screen knows
                            // where the note belongs.
                            intent.putExtra("folder", folder);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Removes the file created above, so a failed write leaves no partial
                            // PNG behind.
                            image.delete();
                            Toast.makeText(PaintActivity.this, "Drawing could not be saved", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );

        this.btnColor.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Fast choose means tapping a swatch calls colorListener at once, which
                        // passes the colour to the canvas. For that reason the confirm and cancel
                        // row is hidden.
                        ColorPickerBuilder builder = new ColorPickerBuilder(PaintActivity.this);
                        ColorPickerBuilder.ColorListener colorListener = colorSwatch -> drawView.setColor(colorSwatch.color);
                        builder.fastChooseEnabled = true;
                        builder.buttonsLayout.setVisibility(View.GONE);
                        builder.colorListener = colorListener;
                        builder.setup();
                        builder.columns = 5;
                        // Color.parseColor("#000000") gives opaque black, 0xFF000000, which is
                        // non-zero, so the selection loop further down does run.
                        builder.selectedColor = Color.parseColor("#000000");

                        // Build and show the colour picker dialog
                        WeakReference<Activity> activityRef = builder.activityRef;
                        // Stops quietly if the builder holds no activity or the activity has been
                        // collected, because the dialog needs a live activity.
                        if (activityRef == null) {
                            return;
                        }
                        Activity activity = activityRef.get();
                        if (activity == null) {
                            return;
                        }

                        // Falls back to the palette in R.array.default_colors, wrapping each entry
                        // in an unselected ColorSwatch.
                        if (builder.colors == null || builder.colors.isEmpty()) {
                            Context context = builder.activityRef.get();
                            if (context != null) {
                                builder.colorArray = context.getResources().obtainTypedArray(R.array.default_colors);
                                builder.colors = new ArrayList<>();
                                for (int i = 0; i < builder.colorArray.length(); i++) {
                                    builder.colors.add(new ColorSwatch(builder.colorArray.getColor(i, 0), false));
                                }
                            }
                        }

                        TextView titleView = (AppCompatTextView) builder.rootView.findViewById(R.id.title);
                        if (builder.title != null) {
                            titleView.setText(builder.title);
                            titleView.setPadding(DensityUtils.dpToPx(0, activity), DensityUtils.dpToPx(0, activity),
                                    DensityUtils.dpToPx(0, activity), DensityUtils.dpToPx(0, activity));
                        }

                        builder.dialogRef = new WeakReference<>(new ColorPickerDialog(activity, builder.rootView));
                        // With columns set to 5, the swatches are laid out five per row.
                        GridLayoutManager layoutManager = new GridLayoutManager(activity, builder.columns);
                        builder.recyclerView.setLayoutManager(layoutManager);
                        ColorSwatchAdapter adapter;
                        if (builder.fastChooseEnabled) {
                            // fastChooseEnabled is set to true above, so this branch is the one
                            // taken. It hands the adapter the listener and the dialog reference.
                            adapter = new ColorSwatchAdapter(builder.colors, builder.colorListener, builder.dialogRef);
                        } else {
                            adapter = new ColorSwatchAdapter(builder.colors);
                        }
                        builder.adapter = adapter;
                        builder.recyclerView.setAdapter(adapter);

                        if (builder.marginBottom != 0 || builder.marginLeft != 0
                                || builder.marginTop != 0 || builder.marginRight != 0) {
                            // Margins are given in dp and are converted to pixels only when at
                            // least one side is non-zero.
                            builder.adapter.marginLeft = DensityUtils.dpToPx(builder.marginLeft, activity);
                            builder.adapter.marginTop = DensityUtils.dpToPx(builder.marginTop, activity);
                            builder.adapter.marginRight = DensityUtils.dpToPx(builder.marginRight, activity);
                            builder.adapter.marginBottom = DensityUtils.dpToPx(builder.marginBottom, activity);
                        }
                        if (builder.buttonBackground != 0) {
                            builder.adapter.buttonBackground = builder.buttonBackground;
                        }
                        if (builder.selectedColor != 0) {
                            // Every swatch equal to selectedColor is marked as selected. If
                            // several match, selectedPosition ends at the last one.
                            for (int i = 0; i < builder.adapter.colors.size(); i++) {
                                ColorSwatch swatch = builder.adapter.colors.get(i);
                                if (swatch.color == builder.selectedColor) {
                                    swatch.selected = true;
                                    builder.adapter.selectedPosition = i;
                                    builder.adapter.notifyItemChanged(i);
                                }
                            }
                        }

                        // The buttons still get their text and listeners even though their row is
                        // hidden.
                        builder.negativeButton.setText(builder.negativeText);
                        builder.positiveButton.setText(builder.positiveText);
                        builder.negativeButton.setOnClickListener(new ColorPickerCancelListener(builder));
                        builder.positiveButton.setOnClickListener(new ColorPickerConfirmListener(builder));

                        if (builder.dialogRef != null) {
                            Dialog dialog = builder.dialogRef.get();
                            // Showing a dialog for a finishing activity can fail on a window token
                            // that is no longer valid, so it is skipped in that case.
                            if (dialog != null && !activity.isFinishing()) {
                                dialog.show();
                                // Copies the window's current attributes and then sets width and
                                // height to wrap the swatch grid instead of the dialog's default
                                // width.
                                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                params.copyFrom(dialog.getWindow().getAttributes());
                                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                dialog.getWindow().setAttributes(params);
                            }
                        }

                    }
                }
        );

        this.btnStroke.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(rangeBar.getVisibility() == View.VISIBLE) {
                            rangeBar.setVisibility(View.GONE);
                        } else {
                            rangeBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );

        // The range runs from 0 to 100 and starts at 20, the same stroke width the layout listener
        // sets on the canvas.
        this.rangeBar.setValueFrom(0);
        this.rangeBar.setValueTo(100);
        this.rangeBar.setValues((float)20);
        this.rangeBar.addOnChangeListener(
                new RangeSlider.OnChangeListener() {
                    @Override
                    public void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser) {
                        // The cast drops the fraction, so a slider value of 12.7 gives a stroke
                        // width of 12.
                        drawView.setStrokeWidth((int) value);
                    }
                }
        );

        drawView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes this run once. Without it, any later
                        // layout pass would replace the bitmap and erase the drawing.
                        drawView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Get the size of the view
                        int width = drawView.getMeasuredWidth();
                        int height = drawView.getMeasuredHeight();

                        // The bitmap matches the view's measured size at 4 bytes per pixel, so a
                        // 1080 by 1920 canvas takes 8,294,400 bytes.
                        drawView.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        drawView.canvas = new Canvas(drawView.bitmap);
                        // These fields are assigned directly rather than through setColor and
                        // setStrokeWidth, to give the starting green colour and a width of 20.
                        drawView.color = Color.GREEN;
                        drawView.strokeWidth = 20;
                    }
                }
        );
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_none, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // Up closes this screen without saving and returns to whatever started it.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
