// Stand-in for the ads SDK's logger (not served by any registry).
package log;

import android.util.Log;

public final class Logger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
