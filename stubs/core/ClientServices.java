// Stand-in for the ads SDK's client service registry (not served by any registry).
package core;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class ClientServices {
    public static final ClientServices instance = new ClientServices();

    public final DisplayUtils displayUtils = new DisplayUtils();

    public static final class DisplayUtils {
        public int dpToPixels(DisplayMetrics metrics, int dp) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
        }
    }
}
