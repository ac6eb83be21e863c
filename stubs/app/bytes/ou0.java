// Stand-in for the mobile ads SDK's feature flags and their reader (not served by any registry).
package app.bytes;

import android.content.Context;

public class ou0 {
    public static final Flag<Boolean> m2 = new Flag<>(false);

    public static void a(Context context) {}

    public <T> T a(Flag<T> flag) {
        return flag.defaultValue;
    }
}
