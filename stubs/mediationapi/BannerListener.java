// Stand-in for the ads SDK's mediation banner listener (not served by any registry).
package mediationapi;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public interface BannerListener {
    void onBannerFailedToLoad(MediationBannerAdapter adapter, int error);
}
