// Stand-in for the mobile ads SDK's app-id holder (not served by any registry).
package app.bytes;

import android.content.Context;

public class p5_2 {
    public static p5_2 l;

    public p5_2(int n) {}

    public void M(Context context, String appId) {}
}
