// Stand-in for the ads SDK's signal module (not served by any registry).
package com.google.android.gms.internal.ads;

public class g4_2 {
    public g4_2(a_2 builder, Object unused) {
    }

    public static class a_2 {
        public String a;
    }
}
