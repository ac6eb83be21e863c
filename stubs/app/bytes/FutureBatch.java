// Stand-in for the ads SDK's batch of futures (not served by any registry).
package app.bytes;

import java.util.List;

public class FutureBatch {
    public final List<PendingFuture<?>> futures;

    public FutureBatch(List<PendingFuture<?>> futures) {
        this.futures = futures;
    }
}
