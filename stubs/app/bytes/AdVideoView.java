// Stand-in for the ads SDK's video view (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.o0_2;

public class AdVideoView {
    public o0_2 videoListener;
}
