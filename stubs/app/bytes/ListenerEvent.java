// Stand-in for the ads SDK's listener event (not served by any registry).
package app.bytes;

public class ListenerEvent {
    public final Object target;
    public final Object request;

    public ListenerEvent(Object target, Object request) {
        this.target = target;
        this.request = request;
    }
}
