// Stand-in for the ads SDK's frame receiver interface (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.f_2;

public interface FrameReceiver {
    void deliver(f_2 frame);
}
