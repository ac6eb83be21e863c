// Stand-in for the ads SDK's debug-logging switch (not served by any registry).
package core;

public final class AdDebugLogging {
    public static final Object lock = new Object();
    public static boolean updated;
    public static boolean enabled;

    private AdDebugLogging() {}
}
