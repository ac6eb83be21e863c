// Stand-in for the mobile ads SDK's interstitial core (not served by any registry); it has no ad service.
package app.bytes;

public class InterstitialAdCore {
    public InterstitialAdService adService;
}
