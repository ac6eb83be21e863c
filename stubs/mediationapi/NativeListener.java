// Stand-in for the ads SDK's mediation native listener (not served by any registry).
package mediationapi;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public interface NativeListener {
    void onNativeLoaded(MediationNativeAdapter adapter, NativeMapper mapper);

    void onNativeFailedToLoad(MediationNativeAdapter adapter, int error);
}
