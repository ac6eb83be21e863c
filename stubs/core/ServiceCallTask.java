// Stand-in for the measurement SDK's service call (not served by any registry).
package core;

import com.google.android.gms.measurement.internal.zzp;

import measurement.MeasurementServiceClient;
import measurementapi.ServiceCallback;

/** Hands the app info to the callback: there is no service here to ask. */
public final class ServiceCallTask implements Runnable {
    public final MeasurementServiceClient client;
    public final zzp appInfo;
    public final ServiceCallback callback;

    public ServiceCallTask(MeasurementServiceClient client, zzp appInfo, ServiceCallback callback) {
        this.client = client;
        this.appInfo = appInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(appInfo);
    }
}
