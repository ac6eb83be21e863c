// Stand-in for the ads SDK's signal generation source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class SignalGenerationFactory extends ConstantSource<Object> {
    public SignalGenerationFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static SignalGenerationFactory create(Object... from) {
        return new SignalGenerationFactory(from);
    }
}
