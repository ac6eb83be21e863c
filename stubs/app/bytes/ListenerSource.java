// Stand-in for the ads SDK's listener source (not served by any registry).
package app.bytes;

public class ListenerSource extends ConstantSource<Object> {
    public ListenerSource(Object listener) {
        super(listener);
    }
}
