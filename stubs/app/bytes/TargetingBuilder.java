// Stand-in for the ads SDK's targeting builder (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.zzuh;
import com.google.android.gms.internal.ads.zzuk;

public class TargetingBuilder {
    public String adUnitId;
    public zzuh adRequest;
    public zzuk adSize;

    /** The targeting is the filled builder itself here. */
    public Object build() {
        return this;
    }
}
