// Stand-in for the Google Mobile Ads SDK's MediationBannerAdapter (not served by any registry).
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
