// Stand-in for the ads SDK's settable future (not served by any registry).
package com.google.android.gms.internal.ads;

import app.bytes.PendingFuture;

import java.util.concurrent.Executor;

public class n0_2<T> extends PendingFuture<T> {
    /** The future that listeners are added to: this one. */
    public final n0_2<T> j = this;

    public void e(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

    public void b(Throwable failure) {
        complete(null, failure);
    }
}
