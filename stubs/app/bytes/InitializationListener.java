// Stand-in for the mobile ads SDK's initialization listener (not served by any registry).
package app.bytes;

import android.content.Context;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public class InitializationListener {
    public InitializationListener(MobileAdsSettingManager settingManager, Context context) {}
}
