/*
 * Checks TaggedTask, whose behaviour depends on which pair of objects it is built from. A callback
 * with a message gets onFailure forwarded and RemoteException logged. A listener event gives its
 * target, request and stored error to an ErrorListener. A callback chain reports the futures of a
 * batch. A stream client and a path build a network source. A frame source gets a frame to
 * deliver. The no-argument form counts its answers and passes failures to subscribers.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Frame;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.Futures;
import com.google.android.gms.internal.ads.SignalStage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.List;

import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedTaskTest {

    @Test
    public void kind1PassesTheFailureMessageAndOnlyLogsARemoteError() {
        List<String> messages = new ArrayList<>();
        // The cast fixes the lambda's interface, which also picks the RemoteCallback constructor
        // overload.
        new TaggedTask<>((RemoteCallback) messages::add, null).onFailure("no fill");
        assertEquals(Collections.singletonList("no fill"), messages);

        RemoteException gone = new RemoteException("gone");
        // The thrown RemoteException is caught, and the very same throwable must be in the last
        // log entry.
        new TaggedTask<>((RemoteCallback) message -> {
            throw gone;
        }, null).onFailure("no fill");
        assertSame(gone, ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).throwable);
    }

    @Test
    public void kind8GivesTheStoredErrorWithTheEventsTargetAndRequest() {
        Exception error = new Exception();
        List<Object> seen = new ArrayList<>();
        new TaggedTask<>(new ListenerEvent(SignalStage.RENDERER, "request"), error)
                .invoke((ErrorListener) (target, request, e) -> seen.addAll(Arrays.asList(target, request, e)));
        assertEquals(Arrays.asList(SignalStage.RENDERER, "request", error), seen);
    }

    @Test
    public void kind4AnswersAnEmptyBatchAndChainsANonEmptyOnePastFailures() {
        List<Object> seen = new ArrayList<>();
        FutureCallback callback = new FutureCallback() {
            @Override
            public void c(Object value) {
                seen.add(value);
            }

            @Override
            public void z(Throwable error) {
                seen.add(error);
            }
        };
        // Runnable::run makes the chain's executor run inline, so every callback has happened
        // before the next assertion.
        CallbackChain chain = new CallbackChain(Runnable::run);
        // An empty batch calls c once with null and leaves the chain unfinished.
        new TaggedTask<>(chain, callback).c(new FutureBatch(new ArrayList<>()));
        assertEquals(Collections.singletonList(null), seen);
        assertFalse(chain.finished);

        seen.clear();
        Exception failure = new Exception();
        PendingFuture<Object> failed = new PendingFuture<>();
        // The future completes with no value and the given exception.
        failed.complete(null, failure);
        PendingFuture<Object> last = new PendingFuture<>();
        // The failure reaches z without stopping the chain. The value of "first" never reaches the
        // callback, and the value of the last future arrives only after it completes, which also
        // marks the chain finished.
        new TaggedTask<>(chain, callback).c(new FutureBatch(Arrays.asList(Futures.immediateFuture("first"), failed, last)));
        assertEquals(Collections.singletonList(failure), seen);
        last.complete("last", null);
        assertEquals(Arrays.asList(failure, "last"), seen);
        assertTrue(chain.finished);
    }

    @Test
    public void kind3CreatesAStreamSourceFromTheClientsConfigAndKeepsItWeakly() {
        StreamConfig config = new StreamConfig();
        config.connectTimeout = 5;
        config.readTimeout = 7;
        config.extraOptions = "options";
        StreamClient client = new StreamClient(config);
        // Path, client and both timeouts, together with the extra options, are copied into the new
        // source.
        NetworkStreamSource source = (NetworkStreamSource) new TaggedTask<>(client, "/path").createSource();
        assertEquals(Arrays.asList("/path", client, 5, 7, "options"),
                Arrays.asList(source.path, source.client, source.connectTimeout, source.readTimeout, source.extraOptions));

        // With detached set, the source gets no client. The client still keeps a reference to each
        // source it created, one per createSource call, hence two.
        config.detached = true;
        NetworkStreamSource detached = (NetworkStreamSource) new TaggedTask<>(client, "/path").createSource();
        assertNull(detached.client);
        assertEquals(2, client.sources.size());
        assertSame(detached, client.sources.get(1).get());
    }

    @Test
    public void kind7DeliversTheFrameToTheSourcesReceiver() {
        List<Frame> frames = new ArrayList<>();
        FrameSource source = new FrameSource();
        source.receiver = (FrameReceiver) frames::add;
        Frame frame = new Frame();
        // run passes the frame to the receiver set on the source.
        new TaggedTask<>(source, frame).run();
        assertEquals(Collections.singletonList(frame), frames);
    }

    @Test
    public void kind0CountsTheFuturesAnswerAndPassesItsFailureToSubscribers() throws InterruptedException {
        TaggedTask<String> task = new TaggedTask<>();
        assertEquals(0, task.getCount());
        // The list is synchronized and a latch is awaited because the error callback may run on
        // another thread.
        List<Object> answers = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch answered = new CountDownLatch(1);
        task.subscribe(answers::add, error -> {
            answers.add(error);
            answered.countDown();
        });
        // fail completes the task with a plain Exception, which is counted as its one answer.
        task.fail();
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertEquals(1, answers.size());
        assertEquals(Exception.class, answers.get(0).getClass());
        assertEquals(1, task.getCount());
    }
}
