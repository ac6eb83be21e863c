// Stand-in for the ads SDK's chain step (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.FutureCallback;

import java.util.function.Function;

/** Whatever the previous step gave, the chain goes on to wait for this step's future. */
public class ChainStep implements Function<Object, PendingFuture<?>> {
    private final PendingFuture<?> future;

    public ChainStep(CallbackChain chain, FutureCallback callback, PendingFuture<?> future) {
        this.future = future;
    }

    @Override
    public PendingFuture<?> apply(Object previous) {
        return future;
    }
}
