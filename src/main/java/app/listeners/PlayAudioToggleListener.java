/*
 * Click handler that pauses the player when it is playing and starts it otherwise, switching the
 * button's icon to match.
 */
package app.listeners;

import android.view.View;

import com.app.studynotesmaker.activity.PlayAudioActivity;

/** Plays or pauses the track, and shows the other action on the button. */
public class PlayAudioToggleListener implements View.OnClickListener {
  public final PlayAudioActivity activity;

  public PlayAudioToggleListener(PlayAudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.mediaPlayer.isPlaying()) {
      activity.mediaPlayer.pause();
      activity.playButton.setImageResource(android.R.drawable.ic_media_play);
    } else {
      activity.mediaPlayer.start();
      activity.playButton.setImageResource(android.R.drawable.ic_media_pause);
      // Progress updates are posted only when playback starts; pausing does not remove them here.
      activity.handler.post(activity.progressUpdater);
    }
  }
}
