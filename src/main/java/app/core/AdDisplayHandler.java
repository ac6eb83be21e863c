package app.core;

import android.os.RemoteException;

import app.bytes.lt0;
import app.bytes.vr0;

/**
 * Shows the shared interstitial only when its service reports it loaded. A null service or a
 * RemoteException counts as not loaded.
 */
public class AdDisplayHandler extends w3.a_2 {

    @Override
    public void f() {
        lt0 adCore = AdManager.interstitialAd.a;
        boolean loaded;
        try {
            vr0 adService = adCore.e_4;
            if (adService != null) {
                loaded = adService.j0();
            } else {
                loaded = false;
            }
        } catch (RemoteException ex) {
            e.d_2.n("#008 Must be called on the main UI thread.", ex);
            loaded = false;
        }
        if (loaded) {
            AdManager.interstitialAd.e();
        }
    }
}
