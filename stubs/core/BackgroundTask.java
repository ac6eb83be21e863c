// Stand-in for the ads SDK's background task base (not served by any registry).
package core;

public abstract class BackgroundTask {
    public abstract void execute();
}
