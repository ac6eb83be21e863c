/*
 * RelativeLayout that sees touch events on their way to its children. Unless touchBlocked is set,
 * it hands them to a TouchEventTracker tagged with the given content id and URL.
 */
package ads.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import core.TouchEventTracker;

public final class TouchInterceptLayout extends RelativeLayout {
  public boolean touchBlocked;
  public TouchEventTracker touchHandler;

  public TouchInterceptLayout(Context context, String contentId, String contentUrl) {
		  super(context);
		  this.touchHandler = new TouchEventTracker(context);
		  this.touchHandler.contentId = contentId;
		  this.touchHandler.contentUrl = contentUrl;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    if (!touchBlocked) {
    touchHandler.trackTouch(event);}
    // Returning false never claims the gesture, so children still receive every event.
    return false;
  }
}
