// Stand-in for the ads SDK's request module (not served by any registry).
package com.google.android.gms.internal.ads;

public class b_2 {
    public b_2(int variant) {
    }
}
