// Stand-in for the mobile ads SDK's settings manager singleton (not served by any registry).
package com.google.android.gms.internal.ads;

import app.bytes.hy;
import app.bytes.ks0;

public class rf {
    public static final Object f = new Object();
    private static rf instance;
    public ks0 a;
    public hy d;

    public static rf a() {
        if (instance == null) {
            instance = new rf();
        }
        return instance;
    }
}
