/*
 * Packs several unrelated callback roles into one class: each constructor stores a numeric kind
 * tag plus two untyped fields, payload and extra. Each interface method casts those fields to the
 * types its matching constructor stored. Only c and z switch on kind, so the other methods must be
 * called only on an instance built for them. Kind 0 wraps a settable future with a counter and
 * listens on the background executor. Kind 4 chains a batch of futures one after another and
 * reports through a completion listener.
 */
package app.bytes;

import android.os.RemoteException;

import com.google.android.gms.ads.mediation.MediationFailureCallback;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.Frame;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.Futures;
import com.google.android.gms.internal.ads.SettableFuture;
import com.google.android.gms.internal.ads.SignalStage;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

@Deprecated
public class TaggedTask<T> implements MediationFailureCallback, StreamSourceFactory, FutureCallback, ListenerCallback, Task {
    /**
     * Set once by each constructor; tells c and z which meaning payload and extra have.
     */
    public int kind;
    public Object payload;
    public Object extra;

    public TaggedTask(String path, ResultCallback callback) {
        kind = 6;
        this.payload = path;
        this.extra = callback;
    }

    public TaggedTask(RemoteCallback adapter, AdapterListener listener) {
        kind = 1;
        this.payload = adapter;
        this.extra = listener;
    }

    public TaggedTask(StreamClient client, String path) {
        kind = 3;
        this.payload = client;
        this.extra = path;
    }

    /**
     * Unlike the other constructors, this one puts the chain in extra and the callback in payload,
     * and c and z read them back in that arrangement.
     */
    public TaggedTask(CallbackChain chain, FutureCallback callback) {
        kind = 4;
        this.extra = chain;
        this.payload = callback;
    }

    public TaggedTask(Processor processor) {
        this(processor, null);
    }

    public TaggedTask(Processor processor, AdWebView helper) {
        kind = 5;
        this.payload = processor;
        this.extra = helper;
    }

    public TaggedTask(FrameSource producerCons, Frame frame) {
        kind = 7;
        this.payload = producerCons;
        this.extra = frame;
    }

    public TaggedTask(ListenerEvent eventHandler, Throwable error) {
        kind = 8;
        this.payload = eventHandler;
        this.extra = error;
    }

    /**
     * The future goes in payload and a counter starting at 0 goes in extra. A listener on the
     * background pool runs TaskCallback once the future completes.
     */
    public TaggedTask() {
        kind = 0;
        this.payload = new SettableFuture<>();
        this.extra = new AtomicInteger(0);
        SettableFuture<T> future = (SettableFuture<T>) this.payload;
        TaskCallback callback = new TaskCallback(this);
        TaskExecutor pool = AppExecutors.background;
        future.addListener(new CallbackRunnable(future, callback), pool);
    }

    @Override
    public void onFailure(String message) {
        // Expects kind 1. A RemoteException is logged and not rethrown.
        try {
            ((RemoteCallback) this.payload).onFailure(message);
        } catch (RemoteException ex) {
            log.Logger.error("", ex);
        }
    }

    /**
     * Reads none of this object's fields; it pairs the processor with the background pool in a
     * one-element set.
     */
    public Set<ListenerEntry<EventListener>> singleton(EventReceiver processor) {
        TaskExecutor pool = AppExecutors.background;
        return Collections.singleton(new ListenerEntry<>(processor, pool));
    }

    @Override
    public void invoke(Object obj) {
        // Expects kind 8.
        ListenerEvent eventHandler = (ListenerEvent) this.payload;
        Throwable error = (Throwable) this.extra;
        ((ErrorListener) obj).onError((SignalStage) eventHandler.target, eventHandler.request, error);
    }

    @Override
    public void c(Object obj) {
        switch (kind) {
            case 4:
                FutureBatch batch = (FutureBatch) obj;
                CallbackChain chain = (CallbackChain) extra;
                List futures = batch.futures;
                FutureCallback callback = (FutureCallback) payload;
                // For a null or empty list, the callback gets an empty result on the chain's
                // executor.
                if (futures != null && !futures.isEmpty()) {
                    // Run the futures one after another, each step continuing even if the previous one failed.
                    PendingFuture result = Futures.immediateFuture(null);
                    for (PendingFuture future : (List<PendingFuture>) futures) {
                        // Each step wraps the previous result with catching, which routes failures
                        // to FailureHandler, then with transformAsync, which runs the next future.
                        // For two futures this gives immediate(null), then catch, step f1, catch,
                        // step f2.
                        result = Futures.transformAsync(Futures.catching(result,
                                Throwable.class, new FailureHandler(callback), chain.executor), new ChainStep(chain, callback, future), chain.executor);
                    }
                    ChainCompletion completion = new ChainCompletion(chain, callback);
                    Executor executor = chain.executor;
                    // The completion runs on the chain's executor once the last step settles.
                    result.addListener(new CallbackRunnable(result, completion), executor);
                } else {
                    chain.executor.execute(new async.EmptyResultTask(callback));
                }
                break;
            default:
                ((AdWebView) obj).f((String) this.payload, (ResultCallback) this.extra);
                break;
        }
    }

    @Override
    public void z(Throwable e) {
        switch (kind) {
            case 4:
                ((FutureCallback) payload).z(e);
                // Runs after the error is forwarded; other kinds ignore the error entirely.
                CallbackChain.finish((CallbackChain) extra);
                break;
        }
    }

    @Override
    public StreamSource createSource() {
        StreamClient client = (StreamClient) payload;
        String path = (String) extra;
        StreamConfig config;
        NetworkStreamSource source;
        // If the config is detached, the source gets null instead of the client.
        source = new NetworkStreamSource(path, (config = client.config).detached ? null : client, config.connectTimeout,
                config.readTimeout, config.extraOptions);
        // The client's list holds only a weak reference, so it doesn't keep the source alive.
        client.sources.add(new WeakReference<>(source));
        return source;
    }

    @Override
    public void run() {
        // Expects kind 7.
        FrameSource pc = (FrameSource) payload;
        Frame frame = (Frame) extra;
        ((FrameReceiver) pc.receiver).deliver(frame);
    }

    @Deprecated
    public void subscribe(SuccessCallback<T> callback, FailureCallback failureCallback) {
        // Needs kind 0, whose payload is the future.
        SettableFuture<T> future = (SettableFuture<T>) this.payload;
        CallbackPair callbacks = new CallbackPair(callback, failureCallback);
        TaskExecutor pool = AppExecutors.background;
        future.j.addListener(new CallbackRunnable(future, callbacks), pool);
    }

    @Deprecated
    public int getCount() {
        // Needs kind 0; for other kinds extra has another type or is null.
        return ((AtomicInteger) this.extra).get();
    }

    @Deprecated
    public void fail() {
        SettableFuture<T> future = (SettableFuture<T>) this.payload;
        // Fails the future with a message-less exception, sending every registered listener down
        // its failure path.
        Exception e = new Exception();
        future.setException(e);
    }
}
