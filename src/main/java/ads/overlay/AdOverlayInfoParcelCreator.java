/*
 * Rebuilds an AdOverlayInfoParcel from a Parcel in the safe-parcel layout. After reading the
 * header it takes tagged fields one at a time until the object's end offset, and keeps each in a
 * local that starts at null, false or 0. Fields absent from the parcel keep those defaults. All
 * sixteen values then go to the constructor, and newArray supplies the typed array that
 * Parcelable.Creator requires.
 */
package ads.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzb;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.internal.ads.zzazo;

import safeparcel.ParcelReader;

public final class AdOverlayInfoParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // validateHeader returns the position where this object's data ends, so the loop stops there
    // and not at the end of the whole Parcel.
    int end = ParcelReader.validateHeader(parcel);
    zzb zzb = null;
    IBinder binder = null;
    IBinder binder2 = null;
    IBinder binder3 = null;
    IBinder binder4 = null;
    String description = null;
    boolean shouldDrop = false;
    String description2 = null;
    IBinder binder5 = null;
    int i = 0;
    int i2 = 0;
    String description3 = null;
    zzazo zzazo = null;
    String description4 = null;
    zzg zzg = null;
    IBinder binder6 = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits of each header hold the field id, so a header whose low 16 bits are 7
      // selects case 7. The full header is still passed on to each reader.
      switch (65535 & readInt) {
        case 2:
          zzb = ParcelReader.readParcelable(parcel, readInt, zzb.CREATOR);
          break;
        case 3:
          binder = ParcelReader.readBinder(parcel, readInt);
          break;
        case 4:
          binder2 = ParcelReader.readBinder(parcel, readInt);
          break;
        case 5:
          binder3 = ParcelReader.readBinder(parcel, readInt);
          break;
        case 6:
          binder4 = ParcelReader.readBinder(parcel, readInt);
          break;
        case 7:
          description = ParcelReader.readString(parcel, readInt);
          break;
        case 8:
          shouldDrop = ParcelReader.readBoolean(parcel, readInt);
          break;
        case 9:
          description2 = ParcelReader.readString(parcel, readInt);
          break;
        case 10:
          binder5 = ParcelReader.readBinder(parcel, readInt);
          break;
        case 11:
          i = ParcelReader.readInt(parcel, readInt);
          break;
        case 12:
          i2 = ParcelReader.readInt(parcel, readInt);
          break;
        case 13:
          description3 = ParcelReader.readString(parcel, readInt);
          break;
        case 14:
          zzazo = ParcelReader.readParcelable(parcel, readInt, zzazo.CREATOR);
          break;
        case 16:
          description4 = ParcelReader.readString(parcel, readInt);
          break;
        case 17:
          zzg = ParcelReader.readParcelable(parcel, readInt, zzg.CREATOR);
          break;
        case 18:
          binder6 = ParcelReader.readBinder(parcel, readInt);
          break;
        // Ids with no case, such as 15 or any unknown id, are skipped, so an unrecognized field
        // does not stop decoding.
        default:
          ParcelReader.skipField(parcel, readInt);
          break;
      }
    }
    // Confirms the loop finished exactly at end before the object is built.
    ParcelReader.ensureAtEnd(parcel, end);
    return new AdOverlayInfoParcel(zzb, binder, binder2, binder3, binder4, description, shouldDrop, description2, binder5, i, i2, description3, zzazo, description4, zzg, binder6);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AdOverlayInfoParcel[i];
  }
}
