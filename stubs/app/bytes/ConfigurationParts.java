// Stand-in for the ads SDK's ad configuration part sources (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.y1_2;

public class ConfigurationParts extends ConstantSource<Object> {
    private ConfigurationParts(y1_2 configuration) {
        super(configuration);
    }

    public static ConfigurationParts targetingOf(y1_2 configuration) {
        return new ConfigurationParts(configuration);
    }

    public static ConfigurationParts requestOf(y1_2 configuration) {
        return new ConfigurationParts(configuration);
    }

    public static ConfigurationParts adUnitIdOf(y1_2 configuration) {
        return new ConfigurationParts(configuration);
    }
}
