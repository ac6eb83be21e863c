// Stand-in for the ads SDK's source set helpers (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.SourceSetBuilder;

public final class SourceSets {
    public static SourceSetBuilder builder(int kCount, int lCount) {
        return new SourceSetBuilder(kCount, lCount);
    }
}
