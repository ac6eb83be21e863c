/*
 * Returns the recording screen to its starting state when the dialog button is clicked. It shows
 * the start controls, hides the stop controls, zeroes the elapsed time and sets the timer text to
 * 0:00, clears the recording flag, and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.studynotesmaker.activity.RecordAudioActivity;

public class ResetRecordingClickListener implements View.OnClickListener {
  public final RecordAudioActivity activity;
  public final Dialog dialog;

  public ResetRecordingClickListener(RecordAudioActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {  
               // Reset view
               activity.startRecordingLayout.setVisibility(View.VISIBLE);
               activity.stopRecordingLayout.setVisibility(View.GONE);
               
               // Reset data
               activity.elapsedTime = 0L;
               activity.timerText.setText("0:00");

               activity.recording = false;

                dialog.dismiss();          

  }
}
