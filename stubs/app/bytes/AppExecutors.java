// Stand-in for the ads SDK's shared executors (not served by any registry).
package app.bytes;

public final class AppExecutors {
    public static final TaskExecutor background = new TaskExecutor();
}
