// Stand-in for the Play services tasks' completed task (not served by any registry).
package tasks;

public class AsyncValue {
    public final Object result;

    AsyncValue(Object result) {
        this.result = result;
    }
}
