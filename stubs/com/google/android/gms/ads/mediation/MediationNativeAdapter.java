// Stand-in for the Google Mobile Ads SDK's MediationNativeAdapter (not served by any registry).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
