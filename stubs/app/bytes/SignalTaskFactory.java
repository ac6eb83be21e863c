// Stand-in for the ads SDK's signal task source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class SignalTaskFactory extends ConstantSource<Object> {
    public SignalTaskFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static SignalTaskFactory forContext(Object... from) {
        return new SignalTaskFactory(from);
    }

    public static SignalTaskFactory forLoader(Object... from) {
        return new SignalTaskFactory(from);
    }
}
