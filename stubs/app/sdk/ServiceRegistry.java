// Stand-in for the analytics SDK's service registry (not served by any registry).
package app.sdk;

import app.bytes.ClientSettings;
import app.bytes.DeviceUtil;
import app.bytes.LayoutListenerUtil;

import com.google.android.gms.internal.ads.ClientSettingsStore;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final LayoutListenerUtil layoutListenerUtil = new LayoutListenerUtil();
    public final DeviceUtil deviceUtil = new DeviceUtil();
    public final SettingsHolder settingsHolder = new SettingsHolder();

    public static final class SettingsHolder {
        private final ClientSettings settings = new ClientSettingsStore();

        public ClientSettings getSettings() {
            return settings;
        }
    }
}
