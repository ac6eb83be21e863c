package app.listeners;

import android.widget.SeekBar;

import com.app.studynotesmaker.activity.PlayAudioActivity;

/**
 * Stops the progress updates while the bar is dragged, then moves playback to the dropped place
 * (the bar runs from 0 to 10000 over the track).
 */
public class PlayAudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final PlayAudioActivity activity;

  public PlayAudioSeekBarListener(PlayAudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    activity.handler.removeCallbacks(activity.progressUpdater);
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    activity.handler.removeCallbacks(activity.progressUpdater);
    int position = (int) ((long) seekBar.getProgress() * activity.mediaPlayer.getDuration() / 10000);
    activity.mediaPlayer.seekTo(position);
    activity.updateProgress();
    if (activity.mediaPlayer.isPlaying()) {
      activity.handler.post(activity.progressUpdater);
    }
  }
}
