// Stand-in for the mobile ads SDK's settings manager service (not served by any registry); it does nothing.
package app.bytes;

import android.os.RemoteException;

public class SettingManagerService {
    public void H5(b7_2 adapterCreator) throws RemoteException {}

    public void P() throws RemoteException {}

    public void initialize(String appId, w4.b_2<?> listener) throws RemoteException {}

    public String getVersionString() throws RemoteException {
        return "";
    }
}
