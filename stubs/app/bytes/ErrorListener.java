// Stand-in for the ads SDK's error listener interface (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.g5_2;

public interface ErrorListener {
    void onError(g5_2 target, Object request, Throwable error);
}
