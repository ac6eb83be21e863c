// Stand-in for the ads SDK's result-to-callback dispatcher (not served by any registry).
package app.bytes;

import androidx.appcompat.widget.s_2;

public class CallbackDispatcher implements Runnable {
    private final PendingResult result;
    private final s_2 callback;

    public CallbackDispatcher(PendingResult result, s_2 callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.c(result.value);
    }
}
