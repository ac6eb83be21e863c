// Stand-in for the mobile ads SDK's interstitial ad service (not served by any registry).
package app.bytes;

public interface vr0 {
    boolean j0();
}
