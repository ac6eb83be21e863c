// Stand-in for the ads SDK's source set helpers (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.e_2;

public final class SourceSets {
    public static e_2 builder(int kCount, int lCount) {
        return new e_2(kCount, lCount);
    }
}
