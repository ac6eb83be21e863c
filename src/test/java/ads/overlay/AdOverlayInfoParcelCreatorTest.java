/*
 * Writes a parcel by hand in a header, size, value layout, reads it back through
 * AdOverlayInfoParcelCreator and checks where each field lands. The first parcel fills every id
 * and checks the values read. The second holds only id 7 inside the outer object header, so every
 * other field must stay at its default.
 */
package ads.overlay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzb;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.internal.ads.zzazo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayInfoParcelCreatorTest {
    private final Parcel p = Parcel.obtain();

    /** Header with the 0xFFFF size marker, the size int, then the value. */
    private void field(int id, Runnable write) {
        // A 0 placeholder for the size follows, filled in once the value's length is known.
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        int start = p.dataPosition();
        write.run();
        int end = p.dataPosition();
        // start - 4 is the placeholder written above; the position then returns to end so later
        // fields follow the value.
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    /** Header holding the size 4 in its high 16 bits, then the int. */
    private void intField(int id, int value) {
        // Size and id share one int, so no separate size is written; for id 8 the header is (4 <<
        // 16) | 8 = 262152.
        p.writeInt((4 << 16) | id);
        p.writeInt(value);
    }

    private AdOverlayInfoParcel read() {
        p.setDataPosition(0);
        return (AdOverlayInfoParcel) new AdOverlayInfoParcelCreator().createFromParcel(p);
    }

    @Test
    public void readsEachFieldIntoPlaceAndLeavesAbsentOnesAtDefaults() {
        // Filled as the fields are written, so the assertion can compare the very same binder
        // objects in id order.
        IBinder[] binders = new IBinder[6];
        String[] strings = {"seven", "nine", "thirteen", "sixteen", "unknown"};
        field(0, () -> { // the object header, around its fields
            field(2, () -> new zzb("launch").writeToParcel(p, 0));
            int[] binderIds = {3, 4, 5, 6, 10, 18};
            // The fifth string, under id 15, is checked by no assertion, but the fields written
            // after it must still be read correctly.
            int[] stringIds = {7, 9, 13, 16, 15};
            for (int i = 0; i < 6; i++) {
                IBinder binder = binders[i] = new Binder();
                field(binderIds[i], () -> p.writeStrongBinder(binder));
            }
            for (int i = 0; i < 5; i++) {
                String string = strings[i];
                field(stringIds[i], () -> p.writeString(string));
            }
            // Written as 1 and read back as a true boolean.
            intField(8, 1);
            intField(11, 11);
            intField(12, 12);
            field(14, () -> new zzazo("21.0").writeToParcel(p, 0));
            field(17, () -> new zzg(true, 2.5f, 7).writeToParcel(p, 0));
        });
        AdOverlayInfoParcel info = read();
        assertEquals("launch", info.j.a);
        assertArrayEquals(binders, new IBinder[] {info.k, info.l, info.m, info.n, info.r, info.y});
        assertArrayEquals(new String[] {"seven", "nine", "thirteen", "sixteen"}, new String[] {info.o, info.q, info.u, info.w});
        assertTrue(info.p);
        assertEquals(11, info.s);
        assertEquals(12, info.t);
        assertEquals("21.0", info.v.j);
        assertTrue(info.x.m);
        assertEquals(2.5f, info.x.n, 0f);
        assertEquals(7, info.x.o);

        // Clears the parcel before building the second one.
        p.setDataSize(0);
        field(0, () -> field(7, () -> p.writeString("only")));
        info = read();
        assertEquals("only", info.o);
        assertNull(info.k);
        assertFalse(info.p);
        assertNull(info.x);
    }
}
