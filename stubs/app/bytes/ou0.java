// Stand-in for the mobile ads SDK's feature flags and their reader (not served by any registry).
package app.bytes;

import android.content.Context;

public class ou0 {
    public static final fu0<Boolean> m2 = new fu0<>(false);

    public static void a(Context context) {}

    public <T> T a(fu0<T> flag) {
        return flag.a;
    }
}
