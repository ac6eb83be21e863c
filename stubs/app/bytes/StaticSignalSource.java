// Stand-in for the ads SDK's static signal source (not served by any registry).
package app.bytes;

public final class StaticSignalSource extends ConstantSource<Object> {
    public static final StaticSignalSource INSTANCE = new StaticSignalSource();

    private StaticSignalSource() {
        super(null);
    }
}
