// Stand-in for the ads SDK's renderer stage source (not served by any registry).
package app.bytes;

public final class RendererStageSource extends ConstantSource<Object> {
    public static final RendererStageSource INSTANCE = new RendererStageSource();

    private RendererStageSource() {
        super(null);
    }
}
