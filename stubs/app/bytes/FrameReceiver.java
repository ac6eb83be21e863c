// Stand-in for the ads SDK's frame receiver interface (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.Frame;

public interface FrameReceiver {
    void deliver(Frame frame);
}
