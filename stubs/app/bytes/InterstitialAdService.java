// Stand-in for the mobile ads SDK's interstitial ad service (not served by any registry).
package app.bytes;

import android.os.RemoteException;

public interface InterstitialAdService {
    boolean isLoaded() throws RemoteException;
}
