// Stand-in for the Play services tasks' task factory (not served by any registry).
package tasks;

public class AsyncValues {
    public static AsyncValue of(Object result) {
        return new AsyncValue(result);
    }
}
