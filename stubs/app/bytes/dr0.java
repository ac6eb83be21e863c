// Stand-in for the mobile ads SDK's settings-manager factory (not served by any registry).
package app.bytes;

import android.content.Context;

public class dr0 {
    public dr0(zq0 clientApi, Context context) {}

    public Object b(Context context, boolean remote) {
        return new ks0();
    }
}
