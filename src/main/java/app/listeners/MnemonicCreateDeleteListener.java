package app.listeners;

import android.view.View;

import com.app.studynotesmaker.activity.MnemonicCreateActivity;

import adapters.CardAdapter;
import model.Card;

/** Removes a card from the editor's list, and hides the list once it is empty. */
public class MnemonicCreateDeleteListener implements CardAdapter.OnActionListener {
  public final MnemonicCreateActivity activity;

  public MnemonicCreateDeleteListener(MnemonicCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDelete(Card card, int pos) {
    activity.cards.remove(card);
    activity.cardAdapter.notifyDataSetChanged();
    if (activity.cards.size() == 0) {
      activity.questionListLayout.setVisibility(View.GONE);
    }
  }
}
