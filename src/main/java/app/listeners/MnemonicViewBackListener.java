/*
 * Click handler that runs the activity's own back handling, so the button acts like the system
 * back key, including any onBackPressed override.
 */
package app.listeners;

import android.view.View;

import com.app.studynotesmaker.activity.MnemonicViewActivity;

public class MnemonicViewBackListener implements View.OnClickListener {
  public final MnemonicViewActivity activity;

  public MnemonicViewBackListener(MnemonicViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
