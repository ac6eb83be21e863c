// Stand-in for the ads SDK's environment signal source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class EnvironmentSignalFactory extends ConstantSource<Object> {
    public EnvironmentSignalFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static EnvironmentSignalFactory create(Object... from) {
        return new EnvironmentSignalFactory(from);
    }
}
