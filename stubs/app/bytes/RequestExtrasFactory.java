// Stand-in for the ads SDK's request extras source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class RequestExtrasFactory extends ConstantSource<Object> {
    public RequestExtrasFactory(Object... from) {
        super(Arrays.asList(from));
    }
}
