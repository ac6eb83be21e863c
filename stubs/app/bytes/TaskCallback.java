// Stand-in for the ads SDK's task completion counter (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.FutureCallback;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts each answer of the task's future in the task's counter. */
public class TaskCallback implements FutureCallback {
    private final TaggedTask<?> task;

    public TaskCallback(TaggedTask<?> task) {
        this.task = task;
    }

    @Override
    public void c(Object value) {
        ((AtomicInteger) task.extra).incrementAndGet();
    }

    @Override
    public void z(Throwable error) {
        ((AtomicInteger) task.extra).incrementAndGet();
    }
}
