// Stand-in for the ads SDK's javascript invocation callback (not served by any registry).
package ads;

import com.google.android.gms.internal.ads.JsFunctionRequest;
import com.google.android.gms.internal.ads.SettableFuture;

public class InvokeCallback {
    public final JsFunctionRequest request;
    public final PendingCall pendingCall;
    public final SettableFuture resultFuture;

    public InvokeCallback(JsFunctionRequest request, PendingCall pendingCall, SettableFuture resultFuture) {
        this.request = request;
        this.pendingCall = pendingCall;
        this.resultFuture = resultFuture;
    }
}
