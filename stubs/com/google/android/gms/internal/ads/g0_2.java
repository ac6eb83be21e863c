// Stand-in for the ads SDK's main-thread utilities (not served by any registry).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class g0_2 {
    public static final Handler h = new Handler(Looper.getMainLooper());

    private g0_2() {}
}
