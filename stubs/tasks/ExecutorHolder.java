// Stand-in for the tasks SDK's executors (not served by any registry).
package tasks;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    /** Runs listeners on the calling thread. */
    public static final Executor DEFAULT = Runnable::run;

    private ExecutorHolder() {}
}
