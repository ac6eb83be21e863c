// Stand-in for the ads SDK's executor sources (not served by any registry).
package app.bytes;

public final class ExecutorSources {
    public static final ExecutorSource BACKGROUND = new ExecutorSource(AppExecutors.background);
}
