// Stand-in for the ads SDK's request info source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class RequestInfoFactory extends ConstantSource<Object> {
    public RequestInfoFactory(Object... from) {
        super(Arrays.asList(from));
    }
}
