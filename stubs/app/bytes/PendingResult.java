// Stand-in for the ads SDK's pending signal result (not served by any registry).
package app.bytes;

import java.util.concurrent.Executor;

public class PendingResult {
    public final Object value;

    public PendingResult(Object value) {
        this.value = value;
    }

    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
