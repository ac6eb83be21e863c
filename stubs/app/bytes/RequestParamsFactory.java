// Stand-in for the ads SDK's request parameters source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class RequestParamsFactory extends ConstantSource<Object> {
    public RequestParamsFactory(Object... from) {
        super(Arrays.asList(from));
    }
}
