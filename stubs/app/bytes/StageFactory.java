// Stand-in for the ads SDK's signal stage source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class StageFactory extends ConstantSource<Object> {
    public StageFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static StageFactory forStages(Object... from) {
        return new StageFactory(from);
    }

    public static StageFactory forStaticSignal(Object... from) {
        return new StageFactory(from);
    }

    public static StageFactory forScheduler(Object... from) {
        return new StageFactory(from);
    }

    public static StageFactory forAudio(Object... from) {
        return new StageFactory(from);
    }

    public static StageFactory forPreferences(Object... from) {
        return new StageFactory(from);
    }
}
