// Stand-in for the ads SDK's object wrapper (not served by any registry).
package app.dynamic;

public class WrappedObject extends ObjectWrapper.Stub {
    private final Object object;

    public WrappedObject(Object object) {
        this.object = object;
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        return ((WrappedObject) wrapper).object;
    }
}
