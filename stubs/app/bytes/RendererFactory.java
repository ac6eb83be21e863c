// Stand-in for the ads SDK's renderer source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class RendererFactory extends ConstantSource<Object> {
    public RendererFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static RendererFactory create(Object... from) {
        return new RendererFactory(from);
    }
}
