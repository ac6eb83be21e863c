// Stand-in for the Google Mobile Ads SDK's AdMob adapter (not served by any registry).
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public class AdMobAdapter implements MediationNativeAdapter {
}
