package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.studynotesmaker.R;
import com.app.studynotesmaker.activity.MnemonicViewActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Shows the current card's keywords in the bottom sheet as a hint, or hides the sheet when it is
 * already showing.
 */
public class MnemonicViewHintListener implements View.OnClickListener {
  public final MnemonicViewActivity activity;

  public MnemonicViewHintListener(MnemonicViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      activity.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    } else if (activity.cards.size() > 0) {
      TextView hint = activity.bottomSheetView.findViewById(R.id.hint);
      hint.setText(TextUtils.join(", ", activity.cards.get(activity.currentPosition).keywords));
      activity.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }
}
