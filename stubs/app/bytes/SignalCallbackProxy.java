// Stand-in for the ads SDK's remote signal callback proxy (not served by any registry).
package app.bytes;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class SignalCallbackProxy implements SignalCallback {
    private final IBinder remote;

    public SignalCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onSuccess(String signals) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeString(signals);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
