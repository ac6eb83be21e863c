// Stand-in for the ads SDK's adapter source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class AdapterFactory extends ConstantSource<Object> {
    public AdapterFactory(Object... from) {
        super(Arrays.asList(from));
    }
}
