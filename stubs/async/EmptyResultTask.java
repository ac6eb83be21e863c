// Stand-in for the ads SDK's empty-result task (not served by any registry).
package async;

import com.google.android.gms.internal.ads.FutureCallback;

/** Answers the callback with an empty (null) result. */
public class EmptyResultTask implements Runnable {
    private final FutureCallback callback;

    public EmptyResultTask(FutureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.c(null);
    }
}
