// Stand-in for the ads SDK's signal reporter source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class ReporterFactory extends ConstantSource<Object> {
    public ReporterFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static ReporterFactory forRenderer(Object... from) {
        return new ReporterFactory(from);
    }

    public static ReporterFactory forRequest(Object... from) {
        return new ReporterFactory(from);
    }

    public static ReporterFactory forPackages(Object... from) {
        return new ReporterFactory(from);
    }
}
