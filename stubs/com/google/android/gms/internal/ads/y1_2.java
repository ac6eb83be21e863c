// Stand-in for the ads SDK's ad configuration (not served by any registry).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class y1_2 {
    public static class a_2 {
        public Context a;
        public Object b;

        public y1_2 a() {
            return new y1_2();
        }
    }
}
