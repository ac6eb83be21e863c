// Stand-in for the analytics SDK's layout-listener utilities (not served by any registry).
package app.bytes;

import android.view.View;
import android.view.ViewTreeObserver;

public class LayoutListenerUtil {
    public static void register(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
