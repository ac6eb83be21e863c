// Stand-in for the ads SDK's pending javascript call (not served by any registry).
package ads;

public interface PendingCall {
    void complete();
}
