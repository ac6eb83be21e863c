/*
 * Handles the save dialog's button. It inserts the recording as a new note with a random id, the
 * trimmed title, the current time and the folder name. It then closes the dialog, loads an
 * interstitial ad and opens either the main list or the note's folder.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.app.studynotesmaker.activity.InsideFolderActivity;
import com.app.studynotesmaker.activity.MainActivity;
import com.app.studynotesmaker.activity.RecordAudioActivity;

import java.util.Calendar;
import java.util.UUID;

import app.core.AdManager;

// Saves the recording as an "audio" note whose description is the file path
public class RecordAudioSaveListener implements View.OnClickListener {
  public final RecordAudioActivity activity;
  public final EditText title;
  public final Dialog dialog;

  public RecordAudioSaveListener(RecordAudioActivity activity, EditText title, Dialog dialog) {
    this.activity = activity;
    this.title = title;
    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {
    String noteTitle = title.getText().toString().trim();
    // A blank title is refused and the dialog stays open.
    if (noteTitle.equals("")) {
      Toast.makeText(activity.getApplicationContext(), "Please enter title", Toast.LENGTH_SHORT).show();
      return;
    }
    // The arguments are id, title, description, time, grid string, type, category and a last
    // field, in the order FlashCardCreateActivity also uses. The description holds the static
    // RecordAudioActivity.outputFileName, so a recording must have set it before saving.
    activity.activityHelper.insertNote(UUID.randomUUID().toString(), noteTitle, RecordAudioActivity.outputFileName,
        Calendar.getInstance().getTimeInMillis(), "", "audio", activity.folderName, "");
    Toast.makeText(activity.getApplicationContext(), "Audio Saved!", Toast.LENGTH_SHORT).show();
    dialog.dismiss();
    AdManager.loadInterstitialAd(activity);
    Intent intent;
    // An empty folderName opens MainActivity. Any other name opens InsideFolderActivity with that
    // name under "folder".
    if (activity.folderName.equals("")) {
      intent = new Intent(activity.getApplicationContext(), MainActivity.class);
    } else {
      intent = new Intent(activity.getApplicationContext(), InsideFolderActivity.class);
      intent.putExtra("folder", activity.folderName);
    }
    activity.startActivity(intent);
  }
}
