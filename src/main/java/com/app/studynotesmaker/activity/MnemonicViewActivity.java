/*
 * Shows a saved mnemonic note as a ViewPager with one page per Card, parsed from the note's
 * gridImageString JSON. Each page lists the card's question and its keyword/value pairs, on a
 * background color picked at random from the theme list, which depends on the "activateDarkTheme"
 * preference. When a page is built, its front and back CardViews are recorded in `cardViews` by
 * position, so `flip` can animate the current page. Page changes and the back, edit, flip and hint
 * buttons are handled by listener objects that receive this activity, and system back returns to
 * the note's folder.
 */
package com.app.studynotesmaker.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MnemonicViewLoader;
import app.listeners.MnemonicViewBackListener;
import app.listeners.MnemonicViewEditListener;
import app.listeners.MnemonicViewHintListener;

import com.app.studynotesmaker.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.AdManager;
import app.core.ThemeUtils;

import adapters.QaAdapter;

import model.Card;
import model.ColorTheme;
import model.Note;
import model.QaPair;

import decoration.ListDivider;

import com.google.gson.Gson;

import androidx.viewpager.widget.PagerAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MnemonicViewActivity extends AppCompatActivity {

    public List<Card> cards = new ArrayList<Card> ();
    private List<List <QaPair>> qaPairs = new ArrayList<>();
    /**
     * Set once from the card count in onCreate; the pager's getCount returns it, so it must match
     * `cards`.
     */
    public int pageCount;
    public int currentPosition;
    public Random random = new Random();

    /**
     * The two faces of one page, which `flip` animates between.
     */
    public class CardPair {
        public CardView frontCard;
        public CardView backCard;

        public CardPair(CardView frontView, CardView backView) {
            this.frontCard = frontView;
            this.backCard = backView;
        }
    }

    public Note note;
    public ViewPager viewPager;
    /**
     * Indexed by page position; an entry is replaced when the ViewPager rebuilds that page.
     */
    public List<CardPair> cardViews = new ArrayList<CardPair>();
    public View bottomSheetView;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
    public BottomSheetBehavior bottomSheet;
    public SharedPreferences prefs;
    public ArrayList<ColorTheme> themeColors;

    public Gson gson = new Gson();
    public ColorTheme colorPalette = new ColorTheme();
    public Boolean isFlipped = true;
    public String folder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mnemonic_view);

        // The intent must carry "noteObj"; the note is read right below.
        note = (Note) getIntent().getSerializableExtra ("noteObj");

        // Fetch the cards
        MnemonicViewLoader dataLoader = new MnemonicViewLoader(this);
        Type listType = dataLoader.type;

        // Without stored JSON `cards` stays empty, pageCount is 0, and the pager shows no pages.
        if (note.gridImageString != null)
            cards = gson.fromJson(note.gridImageString, listType);

        pageCount = cards.size();

        prefs = getSharedPreferences("theme", Context.MODE_PRIVATE);
        prefs.edit();
        // Reads the private "theme" preferences; the dark theme is off unless the flag was saved
        // as true.
        boolean isDark = prefs.getBoolean("activateDarkTheme", false);

        if (!isDark) {
            themeColors = colorPalette.getThemes ();
        } else {
            // The dark theme appends a "#263238" entry to the palette's themes list and picks page
            // colors from that list.
            colorPalette.themes.add (new ColorTheme ("#263238", true));
            themeColors = colorPalette.themes;
        }

        folder = (String) getIntent().getSerializableExtra ("folder");
        if (folder == null) folder = "";

        bottomSheetView = findViewById(R.id.bottom_sheet);
        bottomSheet = BottomSheetBehavior.from (bottomSheetView);

        viewPager = findViewById(R.id.view_pager);
        CardPagerAdapter adapter = new CardPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new MnemonicPageListener (this));

        RelativeLayout containerLayout = findViewById(R.id.main_layout);
        RelativeLayout progressLayout = findViewById(R.id.lyt_progress);

        // Handle Click Listeners
        ImageButton backButton = findViewById(R.id.bt_back);
        backButton.setOnClickListener (new MnemonicViewBackListener(this));

        ImageButton editButton = findViewById(R.id.bt_edit);
        editButton.setOnClickListener (new MnemonicViewEditListener(this));

        ImageButton flipButton = findViewById(R.id.bt_flip);
        flipButton.setOnClickListener (new MnemonicFlipListener(this));

        ImageButton hintButton = findViewById(R.id.bt_hint);
        hintButton.setOnClickListener(new MnemonicViewHintListener(this));

        // Status Bar
        ThemeUtils.setSystemBarColor(this, R.color.grey_5);
        ThemeUtils.setSystemBarLight(this);


    }

    @Override
    public void onBackPressed(){

        AdManager.loadInterstitialAd (this);
        InsideFolderActivity.openFolder(this, folder);

    }

    /**
     * Builds each page view on demand; because instantiateItem returns the view itself,
     * isViewFromObject can compare by identity.
     */
    public class CardPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            Card card = cards.get(position);

            // card list
            ArrayList<QaPair> qaPairs = new ArrayList<>();
            // Zips keywords and values by index, so `values` needs at least as many entries as
            // `keywords`; addCard keeps the two equal.
            for(int j = 0; j < card.keywords.size(); j++) {
                qaPairs.add (new QaPair (card.keywords.get(j), card.values.get(j)));
            }

            View view;
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_mnemonic_stepper, container, false);

            View backgroundView = view.findViewById(R.id.backgroundView);
            View backgroundViewAns= view.findViewById(R.id.backgroundViewAns);

            // The color is drawn again each time a page is built, so a page rebuilt after being
            // destroyed can change color. For example, with 5 themes nextInt(5) yields an index
            // from 0 to 4.
            ColorTheme theme = themeColors.get(random.nextInt(themeColors.size()));
            backgroundView.setBackgroundColor(Color.parseColor(theme.value));
            backgroundViewAns.setBackgroundColor(Color.parseColor(theme.value));

            TextView qText = view.findViewById(R.id.queText);

            MnemonicViewActivity.CardPair currentCard = new MnemonicViewActivity.CardPair((CardView) view.findViewById(R.id.frontView), (CardView) view.findViewById(R.id.backView));
            // Appends when the position is at or past the end of the list and replaces the entry
            // otherwise.
            if(cardViews.size() <= position) {
                cardViews.add(currentCard);
            } else {
                cardViews.set (position, currentCard);
            }

            qText.setText(card.question);

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager (new LinearLayoutManager(MnemonicViewActivity.this));
            recyclerView.addItemDecoration(new ListDivider(MnemonicViewActivity.this, LinearLayoutManager.VERTICAL));
            recyclerView.setHasFixedSize(true);

            // Initialize adapter and insert first card
            QaAdapter qaAdapter = new QaAdapter(qaPairs, getApplicationContext());
            recyclerView.setAdapter (qaAdapter);

            // The page must be added to the container here, because destroyItem later removes that
            // same view.
            container.addView(view);
            return view;
        }
    }

    /**
     * Shows the front face and runs flip_out on the back and flip_in on the front at the same
     * time, then hides the back once the front animation ends. Swapping the two arguments flips
     * the other way.
     */
    public void flip(Context context, final CardView frontLayout, final CardView backLayout) {
        try {

            frontLayout.setVisibility(View.VISIBLE);

            // The camera distance scales with density; for example, a density of 2.0 gives 16000,
            // which keeps the 3D rotation from looking stretched.
            final float scale = context.getResources().getDisplayMetrics().density;
            frontLayout.setCameraDistance(8000 * scale);
            backLayout.setCameraDistance(8000 * scale);

            final Animator backAnim = AnimatorInflater.loadAnimator(context, R.animator.flip_out);
            final Animator frontAnim = AnimatorInflater.loadAnimator(context, R.animator.flip_in);

            backAnim.setTarget(backLayout);
            frontAnim.setTarget(frontLayout);

            backAnim.start();
            frontAnim.start();

            // The back face is hidden only when the front animation ends, so both faces stay
            // visible while it runs.
            frontAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    backLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        } catch (Exception e) {
            // A failure is shown as a toast and logged under the tag "fliperror"; the faces stay
            // as they were.
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            Log.i("fliperror", e.toString());
        }

    }

}
