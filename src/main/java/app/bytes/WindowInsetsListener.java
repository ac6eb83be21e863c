/*
 * On each inset pass for the activity's view, stores the display cutout's bounding rectangles in
 * the client settings while none are stored. It then refreshes the activity layout and returns the
 * view's own inset handling. The cutout is written as a string, or "" when the insets report none,
 * so later calls skip the recording step.
 */
package app.bytes;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.sdk.ServiceRegistry;

import com.google.android.gms.internal.ads.ClientSettingsStore;
import com.google.android.gms.internal.ads.WindowHelper;

import java.util.Locale;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Activity activity = this.activity;
        // Cutout bounds are written only while none are stored.
        if (((ClientSettingsStore) ServiceRegistry.instance.settingsHolder.getSettings()).getDisplayCutout() == null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout != null) {
                ClientSettings settings = ServiceRegistry.instance.settingsHolder.getSettings();
                String str = "";
                for (Rect rect : displayCutout.getBoundingRects()) {
                    // Locale.US fixes the digit format; rectangles (0,0,100,80) and
                    // (900,0,1000,80) become "0,0,100,80|900,0,1000,80".
                    String bounds = String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
                    // str is empty only before the first rectangle, so the separator goes between
                    // entries and never leads.
                    if (!TextUtils.isEmpty(str)) {
                        str = str + "|";
                    }
                    str = str + bounds;
                }
                ((ClientSettingsStore) settings).setDisplayCutout(str);
            } else {
                ((ClientSettingsStore) ServiceRegistry.instance.settingsHolder.getSettings()).setDisplayCutout("");
            }
        }
        // The refresh runs on every call, whether or not a cutout was recorded.
        WindowHelper.refreshLayout(false, activity);
        return view.onApplyWindowInsets(windowInsets);
    }

    public WindowInsetsListener(WindowHelper parent, Activity activity) {
        this.activity = activity;
    }
}
