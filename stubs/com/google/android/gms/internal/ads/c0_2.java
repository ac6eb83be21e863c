// Stand-in for the ads SDK's CSI reporting setup (not served by any registry).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class c0_2 {
    public final Object a_5 = new Object();
    public final Context e_4;
    public final zzazo f;
    /** The key the CSI configuration is stored under. */
    public final String g;

    public c0_2(Context e_4, zzazo f, String g) {
        this.e_4 = e_4;
        this.f = f;
        this.g = g;
    }
}
