// Stand-in for the ads SDK's overlay activity controller (not served by any registry).
package ads.overlay;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/** Drives an overlay inside the activity it is given. */
public class AdOverlayActivityBase {
    public final Activity activity;
    public AdOverlayInfoParcel overlayInfo;

    public AdOverlayActivityBase(Activity activity) {
        this.activity = activity;
    }
}
