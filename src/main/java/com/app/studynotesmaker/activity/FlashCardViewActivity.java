/*
 * Turns the note's gridImageString JSON into a list of Cards and shows one ViewPager page per
 * card, each page holding a front and a back CardView. The adapter records each page's two views
 * in cardViews by position. The page and flip listeners are given this activity, so they can reach
 * cardViews, currentPosition and isFront through it. flipCard runs the turn animation on a pair,
 * back returns to the folder, and edit reopens the note in the flashcard editor.
 */
package com.app.studynotesmaker.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.studynotesmaker.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.AdManager;
import app.core.ThemeUtils;
import app.listeners.FlashCardFlipAnimationListener;

import model.Card;
import model.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a flashcard note, one ViewPager page per card: the question on the front, the answer on
 * the back.
 */
public class FlashCardViewActivity extends AppCompatActivity {

    /**
     * Holds the two faces of one card page so they can be looked up by page position once the page
     * is inflated.
     */
    public class CardPair {
        public CardView frontCard;
        public CardView backCard;

        public CardPair(CardView frontCard, CardView backCard) {
            this.frontCard = frontCard;
            this.backCard = backCard;
        }
    }

    /**
     * Stays empty when gridImageString is null, which gives the pager zero pages.
     */
    public List<Card> cards = new ArrayList<>();
    /**
     * Indexed like cards: entry i holds the faces of page i as last inflated.
     */
    public List<CardPair> cardViews = new ArrayList<>();
    public int currentPosition;
    public Boolean isFront = true;
    public Note note;
    public String folder;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with the image deck viewer; the hint button does not apply here and is
        // hidden below.
        setContentView(R.layout.activity_mnemonic_view);
        note = (Note) getIntent().getSerializableExtra("noteObj");
        if (note.gridImageString != null)
            cards = new Gson().fromJson(note.gridImageString, new TypeToken<List<Card>>() {}.getType());
        folder = (String) getIntent().getSerializableExtra("folder");
        // An absent folder becomes "", so the back and edit paths never pass null on.
        if (folder == null) folder = "";

        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FlashCardPagerAdapter());
        viewPager.addOnPageChangeListener(new FlashCardPageListener(this));
        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.bt_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the same note and folder to the editor; this screen stays on the back
                // stack.
                Intent intent = new Intent(getApplicationContext(), FlashCardCreateActivity.class);
                intent.putExtra("noteObj", note);
                intent.putExtra("folder", folder);
                startActivity(intent);
            }
        });
        findViewById(R.id.bt_flip).setOnClickListener(new FlashCardFlipListener(this));
        findViewById(R.id.bt_hint).setVisibility(View.GONE);
        ThemeUtils.setSystemBarColor(this, R.color.grey_5);
        ThemeUtils.setSystemBarLight(this);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never just finishes this screen; it always opens the folder
        // the note came from.
        AdManager.loadInterstitialAd(this);
        InsideFolderActivity.openFolder(this, folder);
    }

    public class FlashCardPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return cards.size();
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
            // Not attached on inflate, because it is added to the container below once the texts
            // and the face pair are set.
            View view = LayoutInflater.from(FlashCardViewActivity.this).inflate(R.layout.item_flashcard, container, false);
            ((TextView) view.findViewById(R.id.queText)).setText(cards.get(position).question);
            ((TextView) view.findViewById(R.id.description)).setText(cards.get(position).answer);
            CardPair pair = new CardPair((CardView) view.findViewById(R.id.frontView), (CardView) view.findViewById(R.id.backView));
            // Pages are created and destroyed as the user swipes, so a position can come back. The
            // first time it is appended; later its stale pair is replaced so flips act on the
            // views now shown. For example, swiping back to page 0 after it was destroyed
            // overwrites entry 0.
            if (cardViews.size() <= position) {
                cardViews.add(pair);
            } else {
                cardViews.set(position, pair);
            }
            container.addView(view);
            return view;
        }
    }

    /** Shows frontLayout turning in while backLayout turns out, then hides backLayout. */
    public void flipCard(Context context, CardView frontLayout, CardView backLayout) {
        frontLayout.setVisibility(View.VISIBLE);
        // A far camera keeps the perspective of the 3D turn mild, so the card isn't drawn
        // stretched toward the viewer; on a screen of density 2.0 this gives 16000.
        float distance = context.getResources().getDisplayMetrics().density * 8000;
        frontLayout.setCameraDistance(distance);
        backLayout.setCameraDistance(distance);
        Animator backAnim = AnimatorInflater.loadAnimator(context, R.animator.flip_out);
        Animator frontAnim = AnimatorInflater.loadAnimator(context, R.animator.flip_in);
        backAnim.setTarget(backLayout);
        frontAnim.setTarget(frontLayout);
        frontAnim.addListener(new FlashCardFlipAnimationListener(this, backLayout, frontLayout));
        // Both animations start together, so one face turns out while the other turns in.
        backAnim.start();
        frontAnim.start();
    }
}
