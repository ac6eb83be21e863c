// Stand-in for an obfuscated class of the Google Mobile Ads SDK: ad utilities (not served by any registry).
package com.google.android.gms.internal.ads;

import java.util.UUID;

public class g0_2 {
    public static String F() {
        return UUID.randomUUID().toString();
    }
}
