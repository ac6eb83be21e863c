// Stand-in for the mobile ads SDK's logger (not served by any registry).
package e;

import android.util.Log;

public class AdsLogger {
    private static final String TAG = "Ads";

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void warn(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
