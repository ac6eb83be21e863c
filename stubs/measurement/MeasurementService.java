// Stand-in for the measurement SDK's remote service (not served by any registry).
package measurement;

import com.google.android.gms.measurement.internal.zzp;

public interface MeasurementService {
    void sendMeasurementEnabled(zzp appInfo);
}
