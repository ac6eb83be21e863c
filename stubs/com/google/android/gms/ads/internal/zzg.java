// Stand-in for the ads SDK's interstitial-parameters parcelable (not served by any registry).
package com.google.android.gms.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzg implements Parcelable {
    public static final Parcelable.Creator<zzg> CREATOR = new Parcelable.Creator<zzg>() {
        @Override
        public zzg createFromParcel(Parcel parcel) {
            return new zzg(parcel.readInt() != 0, parcel.readFloat(), parcel.readInt());
        }

        @Override
        public zzg[] newArray(int size) {
            return new zzg[size];
        }
    };

    /** Whether the background bitmap is blurred, the blur radius, and the bitmap's key in the store. */
    public final boolean m;
    public final float n;
    public final int o;

    public zzg(boolean m, float n, int o) {
        this.m = m;
        this.n = n;
        this.o = o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(m ? 1 : 0);
        parcel.writeFloat(n);
        parcel.writeInt(o);
    }
}
