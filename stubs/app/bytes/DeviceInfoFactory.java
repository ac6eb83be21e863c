// Stand-in for the ads SDK's device info source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class DeviceInfoFactory extends ConstantSource<Object> {
    public DeviceInfoFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static DeviceInfoFactory forContext(Object... from) {
        return new DeviceInfoFactory(from);
    }

    public static DeviceInfoFactory forRequest(Object... from) {
        return new DeviceInfoFactory(from);
    }
}
