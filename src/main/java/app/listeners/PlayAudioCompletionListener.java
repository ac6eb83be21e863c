/*
 * When the track ends, it stops the progress updates posted on activity.handler and shows the play
 * icon. It also puts the seek bar and the current-time label back to zero.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.app.studynotesmaker.activity.PlayAudioActivity;

/** Puts the player's controls back to the start when the track ends. */
public class PlayAudioCompletionListener implements MediaPlayer.OnCompletionListener {
  public final PlayAudioActivity activity;

  public PlayAudioCompletionListener(PlayAudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // Removing the pending updater first keeps it from moving the bar and label away from zero
    // after they are reset.
    activity.handler.removeCallbacks(activity.progressUpdater);
    activity.playButton.setImageResource(android.R.drawable.ic_media_play);
    activity.seekBar.setProgress(0);
    activity.tvCurrentDuration.setText(activity.timeFormatter.formatDuration(0));
  }
}
