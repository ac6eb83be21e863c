/*
 * Shows the interstitial held in AdManager.interstitialAd when its load callback fires, but only
 * if the service behind its core reports it loaded; a missing service or a RemoteException counts
 * as not loaded, and then nothing is shown.
 */
package app.core;

import android.os.RemoteException;

import app.bytes.InterstitialAdCore;
import app.bytes.InterstitialAdService;

public class AdDisplayHandler extends w3.AdListener {

    @Override
    public void onAdLoaded() {
        InterstitialAdCore adCore = AdManager.interstitialAd.core;
        boolean loaded;
        try {
            InterstitialAdService adService = adCore.adService;
            if (adService != null) {
                loaded = adService.isLoaded();
            } else {
                loaded = false;
            }
        } catch (RemoteException ex) {
            e.AdsLogger.warn("#008 Must be called on the main UI thread.", ex);
            loaded = false;
        }
        if (loaded) {
            AdManager.interstitialAd.show();
        }
    }
}
