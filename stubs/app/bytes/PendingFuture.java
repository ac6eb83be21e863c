// Stand-in for the ads SDK's listenable future (not served by any registry).
package app.bytes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Runs each listener on its executor once the future is complete. */
public class PendingFuture<T> {
    public T value;
    public Throwable failure;
    private List<Runnable> waiting = new ArrayList<>();

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (waiting != null) {
                waiting.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public void complete(T value, Throwable failure) {
        List<Runnable> listeners;
        synchronized (this) {
            this.value = value;
            this.failure = failure;
            listeners = waiting;
            waiting = null;
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
