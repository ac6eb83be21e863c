// Stand-in for the measurement SDK's dynamite service (not served by any registry).
package com.google.android.gms.measurement.internal;

import measurement.MeasurementHost;

public class AppMeasurementDynamiteService {
    public final MeasurementHost j;

    public AppMeasurementDynamiteService(MeasurementHost j) {
        this.j = j;
    }
}
