// Stand-in for the ads SDK's signal stage registry (not served by any registry).
package app.bytes;

public class StageRegistry extends ConstantSource<Object> {
    private StageRegistry(Object stages) {
        super(stages);
    }

    public static StageRegistry of(Object stages) {
        return new StageRegistry(stages);
    }
}
