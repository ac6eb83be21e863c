// Stand-in for the ads SDK's error listener interface (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.SignalStage;

public interface ErrorListener {
    void onError(SignalStage target, Object request, Throwable error);
}
