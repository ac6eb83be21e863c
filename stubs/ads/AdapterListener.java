// Stand-in for the ads SDK's mediation adapter listener (not served by any registry).
package ads;

import android.os.RemoteException;

public interface AdapterListener {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(int error) throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;
}
