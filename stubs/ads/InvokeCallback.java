// Stand-in for the ads SDK's javascript invocation callback (not served by any registry).
package ads;

import com.google.android.gms.internal.ads.SettableFuture;
import com.google.android.gms.internal.ads.s_2;

public class InvokeCallback {
    public final s_2 request;
    public final PendingCall pendingCall;
    public final SettableFuture resultFuture;

    public InvokeCallback(s_2 request, PendingCall pendingCall, SettableFuture resultFuture) {
        this.request = request;
        this.pendingCall = pendingCall;
        this.resultFuture = resultFuture;
    }
}
