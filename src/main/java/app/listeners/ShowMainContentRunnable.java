/*
 * Shows the main layout and hides the progress layout. Because it changes views, it must run on
 * the UI thread.
 */
package app.listeners;

import android.view.View;

import com.app.studynotesmaker.activity.MainActivity;

public class ShowMainContentRunnable implements Runnable {
  public final MainActivity activity;

  public ShowMainContentRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mainLayout.setVisibility(View.VISIBLE);
    activity.progressLayout.setVisibility(View.GONE);
  }
}
