// Stand-in for the ads SDK's caching source (not served by any registry).
package app.bytes;

public class CachingSource<T> implements InstanceSource<T> {
    public static final Object UNINITIALIZED = new Object();
    private final InstanceSource<T> source;
    private Object instance = UNINITIALIZED;

    public CachingSource(InstanceSource<T> source) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (instance == UNINITIALIZED) {
            instance = source.get();
        }
        return (T) instance;
    }
}
