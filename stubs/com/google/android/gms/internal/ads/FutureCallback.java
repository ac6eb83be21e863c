// Stand-in for the ads SDK's future callback interface (not served by any registry).
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    void c(Object value);

    void z(Throwable error);
}
