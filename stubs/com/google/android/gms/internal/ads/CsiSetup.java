// Stand-in for the ads SDK's CSI reporting setup (not served by any registry).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class CsiSetup {
    public final Object lock = new Object();
    public final Context context;
    public final zzazo f;
    /** The key the CSI configuration is stored under. */
    public final String key;

    public CsiSetup(Context context, zzazo f, String key) {
        this.context = context;
        this.f = f;
        this.key = key;
    }
}
