// Stand-in for the ads SDK's future helpers (not served by any registry).
package com.google.android.gms.internal.ads;

import app.bytes.PendingFuture;

import java.util.concurrent.Executor;
import java.util.function.Function;

public final class Futures {
    /** A future already done with the value. */
    public static <T> PendingFuture<T> immediateFuture(T value) {
        PendingFuture<T> future = new PendingFuture<>();
        future.complete(value, null);
        return future;
    }

    /** A failure of the type is turned by the handler, run on the executor, into a value. */
    public static PendingFuture<Object> catching(PendingFuture<?> in, Class<? extends Throwable> type, Function<Throwable, ?> handler, Executor executor) {
        PendingFuture<Object> out = new PendingFuture<>();
        in.addListener(() -> {
            if (type.isInstance(in.failure)) {
                out.complete(handler.apply(in.failure), null);
            } else {
                out.complete(in.value, in.failure);
            }
        }, executor);
        return out;
    }

    /** A value is turned by the step, run on the executor, into the future the result waits for. */
    public static PendingFuture<Object> transformAsync(PendingFuture<?> in, Function<Object, ? extends PendingFuture<?>> step, Executor executor) {
        PendingFuture<Object> out = new PendingFuture<>();
        in.addListener(() -> {
            if (in.failure != null) {
                out.complete(null, in.failure);
            } else {
                PendingFuture<?> next = step.apply(in.value);
                next.addListener(() -> out.complete(next.value, next.failure), Runnable::run);
            }
        }, executor);
        return out;
    }
}
