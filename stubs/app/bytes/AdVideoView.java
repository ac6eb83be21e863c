// Stand-in for the ads SDK's video view (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.VideoListener;

public class AdVideoView {
    public VideoListener videoListener;
}
