// Stand-in for the mobile ads SDK's feature flag with its default value (not served by any registry).
package app.bytes;

public class fu0<T> {
    public final T a;

    public fu0(T a) {
        this.a = a;
    }
}
