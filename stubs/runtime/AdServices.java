// Stand-in for the ads SDK's runtime service registry (not served by any registry).
package runtime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import core.CsiConfig;

import java.util.HashMap;
import java.util.Map;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final BitmapStore bitmapStore = new BitmapStore();
    public final ImageUtils imageUtils = new ImageUtils();
    public final CsiReporter csiReporter = new CsiReporter();

    public static final class BitmapStore {
        public final Map<Integer, Bitmap> bitmaps = new HashMap<>();
    }

    public static final class ImageUtils {
        /** Draws the bitmap as it is: this stand-in does no blurring. */
        public Drawable toDrawable(Context context, Bitmap bitmap, boolean blur, float radius) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    public static final class CsiReporter {
        public final Map<String, CsiConfig> configs = new HashMap<>();

        public void b(String key, CsiConfig config) {
            configs.put(key, config);
        }
    }
}
