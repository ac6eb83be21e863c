// Stand-in for the ads SDK's settable future (not served by any registry).
package com.google.android.gms.internal.ads;

import app.bytes.PendingFuture;

public class SettableFuture<T> extends PendingFuture<T> {
    /** The future that listeners are added to: this one. */
    public final SettableFuture<T> j = this;

    public void setException(Throwable failure) {
        complete(null, failure);
    }
}
