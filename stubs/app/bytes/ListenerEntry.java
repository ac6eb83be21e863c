// Stand-in for the ads SDK's listener-with-executor entry (not served by any registry).
package app.bytes;

import java.util.concurrent.Executor;

public class ListenerEntry<T> {
    public ListenerEntry(Object listener, Executor executor) {
    }
}
