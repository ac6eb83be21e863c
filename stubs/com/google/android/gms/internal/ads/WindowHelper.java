// Stand-in for the ads SDK's activity window helper (not served by any registry).
package com.google.android.gms.internal.ads;

import android.app.Activity;

public class WindowHelper {
    /** Refreshes the activity's window layout; this stand-in has nothing to refresh. */
    public static void refreshLayout(boolean force, Activity activity) {
    }
}
