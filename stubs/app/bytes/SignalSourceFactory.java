// Stand-in for the ads SDK's signal source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class SignalSourceFactory extends ConstantSource<Object> {
    public SignalSourceFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static SignalSourceFactory forRequestInfo(Object... from) {
        return new SignalSourceFactory(from);
    }

    public static SignalSourceFactory forQueue(Object... from) {
        return new SignalSourceFactory(from);
    }

    public static SignalSourceFactory forStatic(Object... from) {
        return new SignalSourceFactory(from);
    }

    public static SignalSourceFactory forAdapter(Object... from) {
        return new SignalSourceFactory(from);
    }

    public static SignalSourceFactory forRequestSignal(Object... from) {
        return new SignalSourceFactory(from);
    }

    public static SignalSourceFactory forModule(Object... from) {
        return new SignalSourceFactory(from);
    }

    public static SignalSourceFactory forNullable(Object... from) {
        return new SignalSourceFactory(from);
    }

    public static SignalSourceFactory forExecutor(Object... from) {
        return new SignalSourceFactory(from);
    }

    public static SignalSourceFactory forBackground(Object... from) {
        return new SignalSourceFactory(from);
    }

    public static SignalSourceFactory forSettings(Object... from) {
        return new SignalSourceFactory(from);
    }

    public static SignalSourceFactory forEmpty(Object... from) {
        return new SignalSourceFactory(from);
    }

    public static SignalSourceFactory forClock(Object... from) {
        return new SignalSourceFactory(from);
    }
}
