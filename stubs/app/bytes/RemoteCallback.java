// Stand-in for the ads SDK's remote adapter callback interface (not served by any registry).
package app.bytes;

import android.os.RemoteException;

public interface RemoteCallback {
    void onFailure(String message) throws RemoteException;
}
