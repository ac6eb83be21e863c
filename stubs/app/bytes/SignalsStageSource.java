// Stand-in for the ads SDK's signals stage source (not served by any registry).
package app.bytes;

public final class SignalsStageSource extends ConstantSource<Object> {
    public static final SignalsStageSource INSTANCE = new SignalsStageSource();

    private SignalsStageSource() {
        super(null);
    }
}
