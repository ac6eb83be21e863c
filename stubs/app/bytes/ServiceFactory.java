// Stand-in for the ads SDK's signal service source (not served by any registry).
package app.bytes;

import java.util.Arrays;

/** Gives a result already pending with what the service was built from. */
public class ServiceFactory extends ConstantSource<Object> {
    public ServiceFactory(Object... from) {
        super(new PendingResult(Arrays.asList(from)));
    }

    public static ServiceFactory forListeners(Object... from) {
        return new ServiceFactory(from);
    }

    public static ServiceFactory forOptions(Object... from) {
        return new ServiceFactory(from);
    }

    public static ServiceFactory forAdapters(Object... from) {
        return new ServiceFactory(from);
    }

    public static ServiceFactory forPackages(Object... from) {
        return new ServiceFactory(from);
    }

    public static ServiceFactory forTelephony(Object... from) {
        return new ServiceFactory(from);
    }

    public static ServiceFactory forVersion(Object... from) {
        return new ServiceFactory(from);
    }
}
