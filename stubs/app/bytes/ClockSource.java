// Stand-in for the ads SDK's clock source (not served by any registry).
package app.bytes;

import java.time.Clock;

public final class ClockSource extends ConstantSource<Object> {
    public static final ClockSource INSTANCE = new ClockSource();

    private ClockSource() {
        super(Clock.systemDefaultZone());
    }
}
