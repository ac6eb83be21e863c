// Stand-in for the mobile ads SDK's fallback initialization status (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public class UnavailableInitializationStatus {
    public UnavailableInitializationStatus(MobileAdsSettingManager settingManager) {}
}
