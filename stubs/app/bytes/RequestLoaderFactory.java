// Stand-in for the ads SDK's request loader source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class RequestLoaderFactory extends ConstantSource<Object> {
    public RequestLoaderFactory(Object... from) {
        super(Arrays.asList(from));
    }
}
