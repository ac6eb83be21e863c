// Stand-in for the ads SDK's signal callback interface (not served by any registry).
package app.bytes;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignalCallback extends IInterface {
    void onSuccess(String signals) throws RemoteException;
}
