// Stand-in for the ads SDK's logger (not served by any registry).
package logging;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    private AdLog() {}

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
