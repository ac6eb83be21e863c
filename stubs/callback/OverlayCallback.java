// Stand-in for the ads SDK's overlay callback (not served by any registry).
package callback;

public interface OverlayCallback {
}
