// Stand-in for the mobile ads SDK's logger (not served by any registry).
package e;

import android.util.Log;

public class d_2 {
    private static final String TAG = "Ads";

    public static void l(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void n(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void p(String msg) {
        Log.i(TAG, msg);
    }

    public static void q(String msg) {
        Log.w(TAG, msg);
    }
}
