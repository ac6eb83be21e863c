/*
 * Restyles the view of each item chosen in a spinner with grey text and the background colour,
 * both taken from the activity's resources.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.studynotesmaker.R;
import com.app.studynotesmaker.activity.MainActivity;

// Styles the selected spinner item
public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
  public final MainActivity activity;

  public SpinnerItemSelectedListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
    ((TextView) v).setTextColor(activity.getResources().getColor(R.color.grey_80));
    v.setBackgroundColor(activity.getResources().getColor(R.color.background));
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
