// Stand-in for the measurement API's service callback (not served by any registry).
package measurementapi;

import com.google.android.gms.measurement.internal.zzp;

public interface ServiceCallback {
    void onResult(zzp appInfo);
}
