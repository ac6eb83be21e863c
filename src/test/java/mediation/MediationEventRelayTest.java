/*
 * Tests MediationEventRelay through its several constructors, each of which sets it up for a
 * different job. These jobs are: relaying ad callbacks to an AdapterListener on the main thread,
 * handing a load to a runner's loader, posting a JavaScript call with a registered callback,
 * writing request params as JSON, storing an instance-id token, and building script scopes or
 * object pools by mode number. Each test builds a fresh relay and checks only what that
 * constructor and its method leave behind.
 */
package mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.SparseArray;

import androidx.lifecycle.ModuleTable;

import ads.AdapterListener;
import ads.ArgsSerializer;
import ads.InvokeCallback;
import ads.JavascriptEngine;
import ads.JsCallbacks;
import ads.LoadRunner;
import ads.RequestInfo;
import ads.ResponseInfo;
import ads.ResultListener;

import collection.CompactMap;
import collection.CompactSparseArray;

import com.google.android.gms.internal.ads.JsFunctionRequest;
import com.google.android.gms.internal.ads.SettableFuture;
import com.google.firebase.iid.FirebaseInstanceId;

import instanceid.TokenResult;
import instanceid.TokenStore;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.Callable;
import java.util.List;
import java.util.Map;

import mediationapi.NativeMapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scope.Scope;
import script.BlockValue;
import script.ListValue;
import script.NumberValue;
import script.PlatformModule;
import script.RequireFunction;
import script.Statement;
import script.Value;
import tasks.AsyncValue;

@RunWith(RobolectricTestRunner.class)
public class MediationEventRelayTest {

    @Test
    public void adapterCallbacksReachListenerOnMainThread() throws Exception {
        List<String> events = new ArrayList<>();
        MediationEventRelay relay = new MediationEventRelay(new AdapterListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdFailedToLoad(int error) { events.add("failed " + error); }
            public void onAdOpened() { events.add("opened"); }
            public void onAdClosed() { events.add("closed"); }
        });
        NativeMapper mapper = new NativeMapper();
        // Gives third a value first, so the test can show that onNativeLoaded clears it.
        relay.third = "stale";

        // Every callback receives null as the adapter, and the listener is still reached.
        relay.onBannerFailedToLoad(null, 1);
        relay.onInterstitialLoaded(null);
        relay.onInterstitialFailedToLoad(null, 2);
        relay.onInterstitialOpened(null);
        relay.onInterstitialClosed(null);
        relay.onNativeLoaded(null, mapper);
        relay.onNativeFailedToLoad(null, 3);

        // Each loaded or failed callback becomes one listener event, in call order, whatever the
        // ad format; the error code is passed through.
        assertEquals(List.of("failed 1", "loaded", "failed 2", "opened", "closed", "loaded", "failed 3"), events);
        assertSame(mapper, relay.second);
        assertNull(relay.third);

        // A one-slot array carries the exception out of the lambda, whose captured locals must be
        // effectively final.
        Throwable[] offMain = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                relay.onInterstitialOpened(null);
            } catch (IllegalStateException e) {
                offMain[0] = e;
            }
        });
        thread.start();
        thread.join();
        // A call from a background thread throws before reaching the listener, so the event count
        // stays at seven.
        assertEquals("#008 Must be called on the main UI thread.", offMain[0].getMessage());
        assertEquals(7, events.size());
    }

    @Test
    public void runLoadsThroughRunnersLoader() throws Exception {
        RequestInfo request = new RequestInfo();
        ResponseInfo response = new ResponseInfo();
        ResultListener listener = new ResultListener() { };
        List<Object> loaded = new ArrayList<>();
        LoadRunner runner = new LoadRunner();
        // The loader only records its three arguments, so the assertion can check they arrive
        // unchanged and in order.
        runner.loader = (req, resp, lis) -> Collections.addAll(loaded, req, resp, lis);

        new MediationEventRelay(runner, request, response, listener).run();

        assertEquals(List.of(request, response, listener), loaded);
    }

    @Test
    public void invokeJavascriptRegistersCallbackAndPostsMessage() throws Exception {
        JsFunctionRequest request = new JsFunctionRequest();
        // Wraps the raw args in a JSONArray, which becomes the message's "args".
        request.argsSerializer = (ArgsSerializer) args -> new JSONArray().put(args);
        request.functionName = "google.afma.test";
        AtomicInteger completed = new AtomicInteger();
        SettableFuture future = new SettableFuture();
        List<Object> posted = new ArrayList<>();

        // The completion callback counts calls, so the test can tell whether the relay ended the
        // call.
        new MediationEventRelay(request, completed::incrementAndGet, "arg", future)
                .invokeJavascript((JavascriptEngine) (name, message) -> Collections.addAll(posted, name, message));

        assertEquals("google.afma.test", posted.get(0));
        JSONObject message = (JSONObject) posted.get(1);
        // The message's "id" is the key under which the callback was registered, holding the same
        // future and request.
        InvokeCallback callback = JsCallbacks.registry.callbacks.get(message.getString("id"));
        assertSame(future, callback.resultFuture);
        assertSame(request, callback.request);
        assertEquals("arg", message.getJSONArray("args").get(0));
        // On success the future is left unset and the completion callback is not run yet.
        assertNull(future.failure);
        assertEquals(0, completed.get());
    }

    @Test
    public void invokeJavascriptFailureReachesFutureAndCompletesCall() {
        JsFunctionRequest request = new JsFunctionRequest();
        request.argsSerializer = (ArgsSerializer) args -> {
            throw new IllegalArgumentException("bad args");
        };
        // Both a serializer that throws and a null request must fail the future and run the
        // completion callback exactly once.
        for (JsFunctionRequest each : new JsFunctionRequest[] {request, null}) {
            AtomicInteger completed = new AtomicInteger();
            SettableFuture future = new SettableFuture();

            new MediationEventRelay(each, completed::incrementAndGet, "arg", future)
                    .invokeJavascript((JavascriptEngine) (name, message) -> { });

            assertNotNull(future.failure);
            assertEquals(1, completed.get());
        }
    }

    @Test
    public void writeJsonWritesParamsWithBase64BodyOrNone() throws Exception {
        byte[][] bodies = {{1, 2, 3}, null};
        for (byte[] body : bodies) {
            StringWriter out = new StringWriter();
            JsonWriter writer = new JsonWriter(out);
            // writeJson writes a "params" field into an object that is already open, so the test
            // opens and closes it around the call.
            writer.beginObject();
            new MediationEventRelay("https://a.test/x", "POST", Map.of("k", "v"), body).writeJson(writer);
            writer.endObject();
            writer.close();

            JSONObject params = new JSONObject(out.toString()).getJSONObject("params");
            JSONObject firstLine = params.getJSONObject("firstline");
            assertEquals("https://a.test/x", firstLine.getString("uri"));
            assertEquals("POST", firstLine.getString("verb"));
            JSONObject header = params.getJSONArray("headers").getJSONObject(0);
            assertEquals("k", header.getString("name"));
            assertEquals("v", header.getString("value"));
            // A null body leaves the "body" key out entirely rather than writing null.
            if (body == null) {
                assertFalse(params.has("body"));
            } else {
                // A present body is written as Base64, and decoding it gives back the same three
                // bytes.
                assertEquals(List.of((byte) 1, (byte) 2, (byte) 3),
                        toList(Base64.decode(params.getString("body"), Base64.DEFAULT)));
            }
        }
    }

    @Test
    public void storeTokenStoresEncodedTokenUnderScopeKey() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("iid", 0);
        FirebaseInstanceId.j = new TokenStore(prefs);

        // The returned value's result pairs the entity with the token; the prefs entry under the
        // "scope"/"sub" key holds the token and the app id as JSON.
        AsyncValue value = new MediationEventRelay(new FirebaseInstanceId("app-1"), "scope", "sub", "entity")
                .storeToken("tok");

        TokenResult result = (TokenResult) value.result;
        assertEquals("entity", result.id);
        assertEquals("tok", result.token);
        JSONObject stored = new JSONObject(prefs.getString(TokenStore.tokenKey("", "scope", "sub"), null));
        assertEquals("tok", stored.getString("token"));
        assertEquals("app-1", stored.getString("appId"));
    }

    @Test
    public void scriptModeDefinesRequireAndEvaluatesStatements() throws Exception {
        // Mode 8 builds two scopes: the child in second has the root in third as its parent, and
        // the root starts with require and a zero runtime.counter.
        MediationEventRelay relay = new MediationEventRelay(8);
        Scope root = (Scope) relay.third;
        Scope child = (Scope) relay.second;
        assertSame(root, child.parent);
        assertTrue(root.values.get("require") instanceof RequireFunction);
        assertEquals(0.0, ((NumberValue) root.values.get("runtime.counter")).value, 0);
        // fourth holds a module table whose "internal.platform" entry is a factory producing a
        // PlatformModule.
        Object factory = ((Map) ((ModuleTable) relay.fourth).entries).get("internal.platform");
        assertTrue(((Callable) factory).call() instanceof PlatformModule);

        NumberValue one = new NumberValue(1);
        NumberValue two = new NumberValue(2);
        // With no statements the result is UNDEFINED.
        assertSame(Value.UNDEFINED, relay.evaluateStatements(child));
        // The last statement's value is returned, and a block evaluates to its last value, so both
        // calls give two.
        assertSame(two, relay.evaluateStatements(child, new Statement(one), new Statement(new BlockValue(one, two))));
        // A list's items are evaluated too, so a block holding one becomes the item one.
        ListValue list = (ListValue) relay.evaluateStatements(child, new Statement(new ListValue(new BlockValue(one))));
        assertSame(one, list.items[0]);
        assertSame(two, relay.evaluateStatements(child, new Statement(two)));
    }

    @Test
    public void otherModesSetUpPoolsAndMaps() {
        // Mode 1 fills all four slots with map or sparse-array lookups.
        MediationEventRelay lookups = new MediationEventRelay(1);
        assertTrue(lookups.first instanceof CompactMap);
        assertTrue(lookups.second instanceof SparseArray);
        assertTrue(lookups.third instanceof CompactSparseArray);
        assertTrue(lookups.fourth instanceof CompactMap);

        // Mode 0 sets up three pools of 256 items each and an array of 32 pool items.
        MediationEventRelay pools = new MediationEventRelay(0);
        assertEquals(256, ((ObjectPool) pools.first).items.length);
        assertEquals(256, ((ObjectPool) pools.second).items.length);
        assertEquals(256, ((ObjectPool) pools.third).items.length);
        assertEquals(32, ((PoolItem[]) pools.fourth).length);
    }

    /**
     * Boxes the bytes into a list, since assertEquals on two arrays would compare references
     * rather than contents.
     */
    private static List<Byte> toList(byte[] bytes) {
        List<Byte> list = new ArrayList<>();
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }
}
