/*
 * Once the animation it listens to has ended, it hides backCard; only backCard is used in the
 * callback.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.app.studynotesmaker.activity.FlashCardViewActivity;

/** Hides the face turned away once the flip back to the front has ended. */
public class FlashCardFlipAnimationListener extends AnimatorListenerAdapter {
  public final FlashCardViewActivity activity;
  public final CardView backCard;
  public final CardView frontCard;

  public FlashCardFlipAnimationListener(FlashCardViewActivity activity, CardView backCard, CardView frontCard) {
    this.activity = activity;
    this.backCard = backCard;
    this.frontCard = frontCard;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Hiding the card when the animation ends, not when it starts, keeps the back face visible for
    // the whole flip.
    backCard.setVisibility(View.GONE);
  }
}
