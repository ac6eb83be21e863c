// Stand-in for the ads SDK's mediation interstitial listener (not served by any registry).
package mediationapi;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public interface InterstitialListener {
    void onInterstitialFailedToLoad(MediationInterstitialAdapter adapter, int error);

    void onInterstitialLoaded(MediationInterstitialAdapter adapter);

    void onInterstitialOpened(MediationInterstitialAdapter adapter);

    void onInterstitialClosed(MediationInterstitialAdapter adapter);
}
