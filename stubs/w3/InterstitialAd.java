// Stand-in for the mobile ads SDK's interstitial ad (not served by any registry); it never loads an ad.
package w3;

import android.content.Context;

import app.bytes.InterstitialAdCore;

public class InterstitialAd {
    public final InterstitialAdCore core = new InterstitialAdCore();

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest request) {}

    public void setAdListener(AdListener listener) {}

    public void show() {}
}
