// Stand-in for the ads SDK's ad configuration part sources (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.RequestConfiguration;

public class ConfigurationParts extends ConstantSource<Object> {
    private ConfigurationParts(RequestConfiguration configuration) {
        super(configuration);
    }

    public static ConfigurationParts targetingOf(RequestConfiguration configuration) {
        return new ConfigurationParts(configuration);
    }

    public static ConfigurationParts requestOf(RequestConfiguration configuration) {
        return new ConfigurationParts(configuration);
    }

    public static ConfigurationParts adUnitIdOf(RequestConfiguration configuration) {
        return new ConfigurationParts(configuration);
    }
}
