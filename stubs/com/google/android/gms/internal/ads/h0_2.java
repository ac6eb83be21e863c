// Stand-in for the ads SDK's activity window helper (not served by any registry).
package com.google.android.gms.internal.ads;

import android.app.Activity;

public class h0_2 {
    /** Refreshes the activity's window layout; this stand-in has nothing to refresh. */
    public static void t(boolean force, Activity activity) {
    }
}
