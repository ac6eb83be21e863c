// Stand-in for the ads SDK's instance source (not served by any registry).
package app.bytes;

public interface InstanceSource<T> {
    T get();
}
