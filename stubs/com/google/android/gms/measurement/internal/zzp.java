// Stand-in for the measurement SDK's app metadata (not served by any registry).
package com.google.android.gms.measurement.internal;

public final class zzp {
    public final String appId;

    public zzp(String appId) {
        this.appId = appId;
    }
}
