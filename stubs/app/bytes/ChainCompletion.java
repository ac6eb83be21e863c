// Stand-in for the ads SDK's chain completion callback (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.FutureCallback;

/** Passes the chain's outcome to the callback, then finishes the chain. */
public class ChainCompletion implements FutureCallback {
    private final CallbackChain chain;
    private final FutureCallback callback;

    public ChainCompletion(CallbackChain chain, FutureCallback callback) {
        this.chain = chain;
        this.callback = callback;
    }

    @Override
    public void c(Object value) {
        callback.c(value);
        CallbackChain.finish(chain);
    }

    @Override
    public void z(Throwable error) {
        callback.z(error);
        CallbackChain.finish(chain);
    }
}
