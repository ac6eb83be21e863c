// Stand-in for the ads SDK's module with a builder (not served by any registry).
package com.google.android.gms.internal.ads;

public class l2_2 {
    public static class a_2 {
        public void f() {
        }
    }
}
