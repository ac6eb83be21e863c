// Stand-in for the ads SDK's signal cache source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class CacheFactory extends ConstantSource<Object> {
    public CacheFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static CacheFactory create(Object... from) {
        return new CacheFactory(from);
    }
}
