// Stand-in for the mobile ads SDK's ad listener (not served by any registry).
package w3;

public abstract class AdListener {
    public void onAdLoaded() {}
}
