// Stand-in for the ads SDK's listener sources (not served by any registry).
package app.bytes;

public final class ListenerSources {
    public static final ListenerSource DEFAULT = new ListenerSource(null);
}
