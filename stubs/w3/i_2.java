// Stand-in for the mobile ads SDK's interstitial ad (not served by any registry); it never loads an ad.
package w3;

import android.content.Context;

import app.bytes.lt0;

public class i_2 {
    public final lt0 a = new lt0();

    public i_2(Context context) {}

    public void c(String adUnitId) {}

    public void a(c_2 request) {}

    public void b(a_2 listener) {}

    public void e() {}
}
