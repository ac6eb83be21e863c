// Stand-in for the ads SDK's listener callback interface (not served by any registry).
package app.bytes;

public interface ListenerCallback {
    void invoke(Object listener);
}
