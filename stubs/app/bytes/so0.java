// Stand-in for the mobile ads SDK's initialization listener (not served by any registry).
package app.bytes;

import android.content.Context;

import com.google.android.gms.internal.ads.rf;

public class so0 {
    public so0(rf settingManager, Context context) {}
}
