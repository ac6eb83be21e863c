// Stand-in for the ads SDK's overlay info parcel (not served by any registry).
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;

import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.internal.ads.zzazo;

/** Holds the values of safe-parcel fields 2 to 18 (no 15), j to y in field order. */
public final class AdOverlayInfoParcel {
    public final zzb j;
    public final IBinder k;
    public final IBinder l;
    public final IBinder m;
    public final IBinder n;
    public final String o;
    public final boolean p;
    public final String q;
    public final IBinder r;
    public final int s;
    public final int t;
    public final String u;
    public final zzazo v;
    public final String w;
    public final zzg x;
    public final IBinder y;

    public AdOverlayInfoParcel(zzb j, IBinder k, IBinder l, IBinder m, IBinder n, String o, boolean p, String q,
            IBinder r, int s, int t, String u, zzazo v, String w, zzg x, IBinder y) {
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
    }
}
