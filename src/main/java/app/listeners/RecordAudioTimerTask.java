package app.listeners;

import com.app.studynotesmaker.activity.RecordAudioActivity;

/**
 * Shows the elapsed recording time and posts itself again a second later, for as long as the
 * recording runs.
 */
public class RecordAudioTimerTask implements Runnable {
  public final RecordAudioActivity activity;

  public RecordAudioTimerTask(RecordAudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (!activity.recording || activity.recorder == null) {
      return;
    }
    activity.timerText.setText(activity.audioHelper.formatDuration(activity.elapsedTime));
    activity.elapsedTime += 1000;
    activity.timerHandler.postDelayed(this, 1000);
  }
}
