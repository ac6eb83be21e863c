// Stand-in for an obfuscated class of the Google Mobile Ads SDK: a result future (not served by any registry).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class n0_2 extends CompletableFuture<Object> {
    public void b(Throwable error) {
        completeExceptionally(error);
    }
}
