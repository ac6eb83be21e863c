/*
 * On every touch, stores the bar's rating cut to an int in RateDialog.rating; returning false
 * leaves the touch to the bar itself.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

public class RatingBarTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int rating = (int) ((RatingBar) view).getRating();

        RateDialog.rating = rating;
        return false;
    }
}
