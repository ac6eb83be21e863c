// Stand-in for the ads SDK's chain failure handler (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.FutureCallback;

import java.util.function.Function;

/** Reports a failed step to the callback and lets the chain go on with null. */
public class FailureHandler implements Function<Throwable, Object> {
    private final FutureCallback callback;

    public FailureHandler(FutureCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Throwable error) {
        callback.z(error);
        return null;
    }
}
