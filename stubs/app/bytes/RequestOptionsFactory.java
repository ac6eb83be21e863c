// Stand-in for the ads SDK's request options source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class RequestOptionsFactory extends ConstantSource<Object> {
    public RequestOptionsFactory(Object... from) {
        super(Arrays.asList(from));
    }
}
