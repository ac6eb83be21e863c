/*
 * Reads the image list from the note's gridImageString JSON and shows one ViewPager page per
 * image, each a plain ImageView built in code. Back goes to the folder. Edit reopens the note in
 * ImageDeckCreateActivity without an isNewNote extra, so the editor's getBooleanExtra default of
 * false makes saving there an update.
 */
package com.app.studynotesmaker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.studynotesmaker.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.AdManager;
import app.core.ThemeUtils;

import model.ImageItem;
import model.Note;

import java.util.ArrayList;
import java.util.List;

/** Shows an image deck, one ViewPager page per image. */
public class ImageDeckViewActivity extends AppCompatActivity {

    public List<ImageItem> images = new ArrayList<>();
    public Note note;
    public String folder;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the flashcard viewer's layout; flip and hint are hidden below because an image page
        // has no back side.
        setContentView(R.layout.activity_mnemonic_view);
        note = (Note) getIntent().getSerializableExtra("noteObj");
        // Gson gives null for an empty string, so "" leaves an empty list and zero pages.
        if (note.gridImageString != null && !note.gridImageString.equals(""))
            images = new Gson().fromJson(note.gridImageString, new TypeToken<List<ImageItem>>() {}.getType());
        folder = (String) getIntent().getSerializableExtra("folder");
        if (folder == null) folder = "";

        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's ImageView is also its key object.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageDeckViewActivity.this);
                // Loads from the content uri string saved by the editor, decoding on the main
                // thread as the page is made.
                imageView.setImageURI(Uri.parse(images.get(position).uri));
                container.addView(imageView);
                return imageView;
            }
        });
        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.bt_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ImageDeckCreateActivity.class);
                intent.putExtra("noteObj", note);
                intent.putExtra("folder", folder);
                startActivity(intent);
            }
        });
        findViewById(R.id.bt_flip).setVisibility(View.GONE);
        findViewById(R.id.bt_hint).setVisibility(View.GONE);
        ThemeUtils.setSystemBarColor(this, R.color.grey_5);
        ThemeUtils.setSystemBarLight(this);
    }

    @Override
    public void onBackPressed() {
        // Skips super, so back always opens the folder.
        AdManager.loadInterstitialAd(this);
        InsideFolderActivity.openFolder(this, folder);
    }
}
