/*
 * Click handler for a mnemonic page: each click inverts the activity's isFlipped flag and calls
 * flip on the card at currentPosition, passing back and front cards in an order set by the flag's
 * value before the click.
 */
package com.app.studynotesmaker.activity;

import android.view.View;

public class MnemonicFlipListener implements View.OnClickListener
{

  public final MnemonicViewActivity activity;

  public MnemonicFlipListener(MnemonicViewActivity acti)
  {
    activity = acti;
  }

  @Override
  public void onClick(View v)
  {

    if (activity.isFlipped)
    {
      activity.isFlipped = !activity.isFlipped;
      activity.flip(activity.getApplicationContext(), activity.cardViews.get(activity.currentPosition).backCard, activity.cardViews.get(activity.currentPosition).frontCard);
    } else
    {
      activity.isFlipped = !activity.isFlipped;
      activity.flip(activity.getApplicationContext(), activity.cardViews.get(activity.currentPosition).frontCard, activity.cardViews.get(activity.currentPosition).backCard);

    }
  }

}
