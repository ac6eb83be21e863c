// Stand-in for the mobile ads SDK's feature flag with its default value (not served by any registry).
package app.bytes;

public class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
