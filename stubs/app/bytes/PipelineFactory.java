// Stand-in for the ads SDK's signal pipeline source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class PipelineFactory extends ConstantSource<Object> {
    public PipelineFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static PipelineFactory forStages(Object... from) {
        return new PipelineFactory(from);
    }

    public static PipelineFactory forAdapter(Object... from) {
        return new PipelineFactory(from);
    }

    public static PipelineFactory forAdapterSignal(Object... from) {
        return new PipelineFactory(from);
    }

    public static PipelineFactory forRequestSignal(Object... from) {
        return new PipelineFactory(from);
    }
}
