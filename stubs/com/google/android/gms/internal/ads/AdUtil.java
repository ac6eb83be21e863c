// Stand-in for the ads SDK's utilities: the main-thread handler and request ids (not served by any registry).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AdUtil {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static String F() {
        return UUID.randomUUID().toString();
    }
}
