// Stand-in for the ads SDK's signal collector source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class CollectorFactory extends ConstantSource<Object> {
    public CollectorFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static CollectorFactory forListeners(Object... from) {
        return new CollectorFactory(from);
    }

    public static CollectorFactory forAdapter(Object... from) {
        return new CollectorFactory(from);
    }

    public static CollectorFactory forAdUnit(Object... from) {
        return new CollectorFactory(from);
    }

    public static CollectorFactory forSignals(Object... from) {
        return new CollectorFactory(from);
    }
}
