// Stand-in for the ads SDK's future-to-callback runnable (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.FutureCallback;

public class CallbackRunnable implements Runnable {
    private final PendingFuture<?> future;
    private final FutureCallback callback;

    public CallbackRunnable(PendingFuture<?> future, FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (future.failure != null) {
            callback.z(future.failure);
        } else {
            callback.c(future.value);
        }
    }
}
