// Stand-in for the ads SDK's callback chain (not served by any registry).
package app.bytes;

import java.util.concurrent.Executor;

public class CallbackChain {
    public final Executor executor;
    public boolean finished;

    public CallbackChain(Executor executor) {
        this.executor = executor;
    }

    public static void finish(CallbackChain chain) {
        chain.finished = true;
    }
}
