// Stand-in for the ads SDK's mediation failure callback interface (not served by any registry).
package com.google.android.gms.ads.mediation;

public interface MediationFailureCallback {
    void onFailure(String message);
}
