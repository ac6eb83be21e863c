// Stand-in for the ads SDK's path handler (not served by any registry).
package com.google.android.gms.internal.ads;

import app.bytes.ResultCallback;

public interface s0_2 {
    void f(String path, ResultCallback callback);
}
