/*
 * When the pager selects a new page and isFlipped is false, the card at the old currentPosition is
 * animated with flip-out on its back and flip-in on its front, then currentPosition moves to the
 * new page. A MnemonicViewFlipAnimationListener on the flip-in receives both cards when it ends.
 * Any exception is shown as a toast and logged.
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

import app.listeners.MnemonicViewFlipAnimationListener;

import com.app.studynotesmaker.R;

public class MnemonicPageListener extends ViewPager.SimpleOnPageChangeListener
{

  public final MnemonicViewActivity activity;

  public MnemonicPageListener(MnemonicViewActivity acti)
  {
    activity = acti;
  }

  @Override
  public void onPageSelected(int position)
  {

    // Turn the current card back to its front side before the page changes
    if (!activity.isFlipped)
    {
      // The flag is set to true before animating, so it stays set even if loading an animator
      // fails.
      activity.isFlipped = !activity.isFlipped;
      Context context = activity.getApplicationContext();
      CardView frontCard = activity.cardViews.get(activity.currentPosition).frontCard;
      CardView backCard = activity.cardViews.get(activity.currentPosition).backCard;
      try
      {
        frontCard.setVisibility(View.VISIBLE);
        // Camera distance is density times 8000, e.g. 24000 at density 3.0.
        float distance = context.getResources().getDisplayMetrics().density * 8000.0F;
        frontCard.setCameraDistance(distance);
        backCard.setCameraDistance(distance);
        Animator flipOut = AnimatorInflater.loadAnimator(context, R.animator.flip_out);
        flipOut.setTarget(backCard);
        Animator flipIn = AnimatorInflater.loadAnimator(context, R.animator.flip_in);
        flipIn.setTarget(frontCard);
        flipOut.start();
        flipIn.start();
        flipIn.addListener(new MnemonicViewFlipAnimationListener(activity, backCard, frontCard));
      } catch (Exception e)
      {
        Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        Log.i("fliperror", e.toString());
      }
    }
    // Assigned after the reset, which still needs the old position to find its cards.
    activity.currentPosition = position;
  }
}
