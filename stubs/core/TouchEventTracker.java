// Stand-in for the ads SDK's touch tracker (not served by any registry).
package core;

import android.content.Context;
import android.view.MotionEvent;

/** Watches the touches on an ad's content; this stand-in keeps none of them. */
public class TouchEventTracker {
    public String contentId;
    public String contentUrl;

    public TouchEventTracker(Context context) {
    }

    public void trackTouch(MotionEvent event) {
    }
}
