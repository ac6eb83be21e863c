// Stand-in for the tasks SDK's wrapped task failure (not served by any registry).
package tasks;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
