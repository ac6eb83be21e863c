// Stand-in for the ads SDK's version-info parcelable (not served by any registry).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzazo implements Parcelable {
    public static final Parcelable.Creator<zzazo> CREATOR = new Parcelable.Creator<zzazo>() {
        @Override
        public zzazo createFromParcel(Parcel parcel) {
            return new zzazo(parcel.readString());
        }

        @Override
        public zzazo[] newArray(int size) {
            return new zzazo[size];
        }
    };

    /** The version string. */
    public final String j;

    public zzazo(String j) {
        this.j = j;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(j);
    }
}
