// Stand-in for the ads SDK's signal defaults source (not served by any registry).
package app.bytes;

public final class SignalDefaultsSource extends ConstantSource<Object> {
    public static final SignalDefaultsSource INSTANCE = new SignalDefaultsSource();

    private SignalDefaultsSource() {
        super(null);
    }
}
