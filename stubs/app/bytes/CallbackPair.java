// Stand-in for the ads SDK's success/failure callback pair (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.FutureCallback;

public class CallbackPair<T> implements FutureCallback {
    private final SuccessCallback<T> success;
    private final FailureCallback failure;

    public CallbackPair(SuccessCallback<T> success, FailureCallback failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void c(Object value) {
        success.onSuccess((T) value);
    }

    @Override
    public void z(Throwable error) {
        failure.onFailure(error);
    }
}
