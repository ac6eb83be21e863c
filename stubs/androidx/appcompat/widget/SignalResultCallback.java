// Stand-in for the ads SDK's signal result callback (not served by any registry).
package androidx.appcompat.widget;

import android.os.RemoteException;

import app.bytes.SignalCallback;

import com.google.android.gms.internal.ads.SignalGenerator;

public class SignalResultCallback {
    private final SignalCallback callback;

    public SignalResultCallback(SignalGenerator generator, SignalCallback callback) {
        this.callback = callback;
    }

    public void c(Object result) {
        try {
            callback.onSuccess(String.valueOf(result));
        } catch (RemoteException ex) {
            log.Logger.error("", ex);
        }
    }
}
