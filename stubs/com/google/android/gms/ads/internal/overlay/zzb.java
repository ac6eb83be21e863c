// Stand-in for the ads SDK's overlay launch-info parcelable (not served by any registry).
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzb implements Parcelable {
    public static final Parcelable.Creator<zzb> CREATOR = new Parcelable.Creator<zzb>() {
        @Override
        public zzb createFromParcel(Parcel parcel) {
            return new zzb(parcel.readString());
        }

        @Override
        public zzb[] newArray(int size) {
            return new zzb[size];
        }
    };

    public final String a;

    public zzb(String a) {
        this.a = a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(a);
    }
}
