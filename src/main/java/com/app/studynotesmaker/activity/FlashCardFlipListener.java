/*
 * Click handler for a flash card page: each click inverts the activity's isFront flag and calls
 * flipCard on the card at currentPosition, passing back and front cards in an order set by the
 * flag's value before the click.
 */
package com.app.studynotesmaker.activity;

import android.view.View;

public class FlashCardFlipListener implements View.OnClickListener
{

  public final FlashCardViewActivity activity;

  public FlashCardFlipListener(FlashCardViewActivity cardViewActivity)
  {
    activity = cardViewActivity;
  }

  @Override
  public void onClick(View v)
  {

    if (activity.isFront)
    {
      activity.isFront = !activity.isFront;
      activity.flipCard(activity.getApplicationContext(), activity.cardViews.get(activity.currentPosition).backCard, activity.cardViews.get(activity.currentPosition).frontCard);
    } else
    {
      activity.isFront = !activity.isFront;
      activity.flipCard(activity.getApplicationContext(), activity.cardViews.get(activity.currentPosition).frontCard, activity.cardViews.get(activity.currentPosition).backCard);
    }
  }

}
