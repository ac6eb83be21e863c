// Stand-in for the measurement SDK's service client (not served by any registry).
package measurement;

import com.google.android.gms.measurement.internal.zzp;

/** Has no worker thread or connection to check: tasks run at once. */
public class MeasurementServiceClient {
    public final MeasurementHost host;
    public MeasurementService service;

    public MeasurementServiceClient(MeasurementHost host) {
        this.host = host;
    }

    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }

    public zzp buildAppInfo(boolean withCache) {
        return new zzp(host.metadata().id());
    }

    public void runWhenConnected(Runnable task) {
        task.run();
    }

    /** Ends a service call; this stand-in keeps no idle timer. */
    public void onCallCompleted() {
    }
}
