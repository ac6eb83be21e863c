// Stand-in for the ads SDK's empty-result task (not served by any registry).
package async;

import com.google.android.gms.internal.ads.d7_2;

/** Answers the callback with an empty (null) result. */
public class EmptyResultTask implements Runnable {
    private final d7_2 callback;

    public EmptyResultTask(d7_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.c(null);
    }
}
