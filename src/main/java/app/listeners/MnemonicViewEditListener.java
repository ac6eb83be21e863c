/*
 * Click handler that starts MnemonicCreateActivity with the viewed note under "noteObj" and its
 * folder under "folder", the same keys FlashCardCreateActivity reads.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.app.studynotesmaker.activity.MnemonicCreateActivity;
import com.app.studynotesmaker.activity.MnemonicViewActivity;

// Opens the editor on the note being viewed
public class MnemonicViewEditListener implements View.OnClickListener {
  public final MnemonicViewActivity activity;

  public MnemonicViewEditListener(MnemonicViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.getApplicationContext(), MnemonicCreateActivity.class);
    // activity.note and activity.folder are read when the click happens, so the activity must have
    // set them before the button is used.
    intent.putExtra("noteObj", activity.note);
    intent.putExtra("folder", activity.folder);
    activity.startActivity(intent);
  }
}
