/*
 * Overlay activity that adds nothing to AdOverlayActivityBase beyond passing the activity up.
 */
package ads.overlay;

import android.app.Activity;

public final class ExpandedAdActivity extends AdOverlayActivityBase
{
  public ExpandedAdActivity(Activity activity)
  {
    super(activity);
  }
}
