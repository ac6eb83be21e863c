// Stand-in for the mobile ads SDK's settings manager singleton (not served by any registry).
package com.google.android.gms.internal.ads;

import app.bytes.SettingManagerService;
import app.bytes.UnavailableInitializationStatus;

public class MobileAdsSettingManager {
    public static final Object lock = new Object();
    private static MobileAdsSettingManager instance;
    public SettingManagerService service;
    public UnavailableInitializationStatus initializationStatus;

    public static MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }
}
