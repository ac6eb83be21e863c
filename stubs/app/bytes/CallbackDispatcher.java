// Stand-in for the ads SDK's result-to-callback dispatcher (not served by any registry).
package app.bytes;

import androidx.appcompat.widget.SignalResultCallback;

public class CallbackDispatcher implements Runnable {
    private final PendingResult result;
    private final SignalResultCallback callback;

    public CallbackDispatcher(PendingResult result, SignalResultCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.c(result.value);
    }
}
