// Stand-in for the ads SDK's chain completion callback (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.d7_2;

/** Passes the chain's outcome to the callback, then finishes the chain. */
public class ChainCompletion implements d7_2 {
    private final CallbackChain chain;
    private final d7_2 callback;

    public ChainCompletion(CallbackChain chain, d7_2 callback) {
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
