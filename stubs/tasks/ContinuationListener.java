// Stand-in for the tasks SDK's continue-with listener (not served by any registry).
package tasks;

/** Completes resultTask the way the task returned by the continuation ends. */
public class ContinuationListener {
    public final TaskContinuation continuation;
    public final TaskHandle resultTask;

    public ContinuationListener(TaskContinuation continuation, TaskHandle resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    public void onFailure(Exception e) {
        resultTask.setException(e);
    }

    public void onCanceled() {
        resultTask.cancel();
    }
}
