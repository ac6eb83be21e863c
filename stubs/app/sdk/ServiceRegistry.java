// Stand-in for the analytics SDK's service registry (not served by any registry).
package app.sdk;

import app.bytes.ClientSettings;

import com.google.android.gms.internal.ads.ClientSettingsStore;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final SettingsHolder settingsHolder = new SettingsHolder();

    public static final class SettingsHolder {
        private final ClientSettings settings = new ClientSettingsStore();

        public ClientSettings getSettings() {
            return settings;
        }
    }
}
