// Stand-in for the tasks SDK's task (not served by any registry).
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A task completed by hand; listeners run once it ends, or at once if it has. */
public class TaskHandle {
    public Object result;
    public Exception exception;
    public boolean complete;
    public boolean canceled;
    private final List<Runnable> listeners = new ArrayList<>();

    /**
     * Completing a task again here just overwrites its state and reruns no listeners, unlike Play
     * services Tasks, which throws when an already completed task is set again.
     */
    public void setResult(Object result) {
        this.result = result;
        finish();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    public void cancel() {
        this.canceled = true;
        finish();
    }

    public TaskHandle addSuccessListener(Executor executor, ContinuationListener listener) {
        return listen(executor, () -> {
            if (exception == null && !canceled) {
                listener.onSuccess(result);
            }
        });
    }

    public TaskHandle addFailureListener(Executor executor, ContinuationListener listener) {
        return listen(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    public TaskHandle addCanceledListener(Executor executor, ContinuationListener listener) {
        return listen(executor, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
    }

    private TaskHandle listen(Executor executor, Runnable listener) {
        if (complete) {
            executor.execute(listener);
        } else {
            listeners.add(() -> executor.execute(listener));
        }
        return this;
    }

    private void finish() {
        complete = true;
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
    }
}
