/*
 * When the pager selects a new page and the card is not on its front, the card at the old
 * currentPosition is animated back to its front before currentPosition moves to the new page. Its
 * flip-out and flip-in animators run together. A FlashCardFlipAnimationListener on the flip-in
 * receives both cards when it ends.
 */
package com.app.studynotesmaker.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import app.listeners.FlashCardFlipAnimationListener;

import com.app.studynotesmaker.R;

public class FlashCardPageListener extends ViewPager.SimpleOnPageChangeListener
{

  public final FlashCardViewActivity activity;

  public FlashCardPageListener(FlashCardViewActivity cardActivity)
  {
    activity = cardActivity;
  }

  @Override
  public void onPageSelected(int position)
  {

    // Turn the current card back to its front side before the page changes
    if (!activity.isFront)
    {
      // The flag is set before animating, so it stays set even if loading an animator below fails.
      activity.isFront = !activity.isFront;
      Context context = activity.getApplicationContext();
      CardView frontCard = activity.cardViews.get(activity.currentPosition).frontCard;
      CardView backCard = activity.cardViews.get(activity.currentPosition).backCard;
      try
      {
        frontCard.setVisibility(View.VISIBLE);
        // Camera distance scales with screen density, so density 2.0 gives 16000.
        float distance = context.getResources().getDisplayMetrics().density * 8000.0F;
        frontCard.setCameraDistance(distance);
        backCard.setCameraDistance(distance);
        Animator flipOut = AnimatorInflater.loadAnimator(context, R.animator.flip_out);
        flipOut.setTarget(backCard);
        Animator flipIn = AnimatorInflater.loadAnimator(context, R.animator.flip_in);
        flipIn.setTarget(frontCard);
        flipOut.start();
        flipIn.start();
        flipIn.addListener(new FlashCardFlipAnimationListener(activity, backCard, frontCard));
      } catch (Exception e)
      {
        Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        Log.i("fliperror", e.toString());
      }
    }
    // Assigned after the reset, because the reset above must still read the old page's cards.
    activity.currentPosition = position;
  }
}
