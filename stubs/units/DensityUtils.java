// Stand-in for DensityUtils of the colour picker library (not served by any registry).
package units;

import android.content.Context;

public class DensityUtils {

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
