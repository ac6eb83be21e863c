// Stand-in for the ads SDK's javascript invocation callback (not served by any registry).
package ads;

import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.s_2;

public class InvokeCallback {
    public final s_2 request;
    public final PendingCall pendingCall;
    public final n0_2 resultFuture;

    public InvokeCallback(s_2 request, PendingCall pendingCall, n0_2 resultFuture) {
        this.request = request;
        this.pendingCall = pendingCall;
        this.resultFuture = resultFuture;
    }
}
