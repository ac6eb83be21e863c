// Stand-in for the ads SDK's signal request parcel (not served by any registry).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Only the ad unit id and request key go through the parcel; size and request stay null. */
public class zzavh implements Parcelable {
    public static final Creator<zzavh> CREATOR = new Creator<zzavh>() {
        @Override
        public zzavh createFromParcel(Parcel in) {
            return new zzavh(in.readString(), in.readString());
        }

        @Override
        public zzavh[] newArray(int size) {
            return new zzavh[size];
        }
    };
    public final String adUnitId;
    public final String requestKey;
    public zzuk adSize;
    public zzuh adRequest;

    public zzavh(String adUnitId, String requestKey) {
        this.adUnitId = adUnitId;
        this.requestKey = requestKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(adUnitId);
        out.writeString(requestKey);
    }
}
