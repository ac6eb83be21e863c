// Stand-in for the ads SDK's signal module source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class SignalModuleFactory extends ConstantSource<Object> {
    public SignalModuleFactory(Object... from) {
        super(Arrays.asList(from));
    }
}
