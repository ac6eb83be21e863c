// Stand-in for the ads SDK's thread checks (not served by any registry).
package threading;

import android.os.Looper;

public class ThreadChecks {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
