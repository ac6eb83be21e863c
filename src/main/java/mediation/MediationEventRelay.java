/*
 * Routes mediation adapter callbacks, deferred load work, JavaScript function calls, request
 * serialization, script evaluation and instance-ID token storage through one object with four
 * untyped slots. Each constructor fills the slots in its own order, and each method casts them
 * back to the types its matching constructor stored, so a method only works on an instance built
 * by that constructor. Otherwise a ClassCastException is thrown. The adapter callbacks run on the
 * main thread and forward to the AdapterListener in the first slot, and remote failures are
 * logged, not rethrown.
 */
package mediation;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.SparseArray;

import androidx.lifecycle.ModuleTable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.AdUtil;
import com.google.android.gms.internal.ads.JsFunctionRequest;
import com.google.android.gms.internal.ads.SettableFuture;
import com.google.firebase.iid.FirebaseInstanceId;

import mediationapi.BannerListener;
import mediationapi.InterstitialListener;
import mediationapi.NativeListener;
import mediationapi.NativeMapper;
import mediationapi.NativeTemplate;

import script.BlockValue;
import script.ListValue;
import script.NumberValue;
import script.PlatformModule;
import script.RequireFunction;
import script.Statement;
import script.Value;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.Map;
import java.util.Objects;

import engine.Interpreter;

import org.json.JSONObject;

import instanceid.StoredToken;
import instanceid.TokenResult;
import instanceid.TokenStore;

import ads.AdapterListener;
import ads.AdConfiguration;
import ads.AdLoader;
import ads.ArgsSerializer;
import ads.ComponentProvider;
import ads.EventExecutor;
import ads.InvokeCallback;
import ads.JavascriptEngine;
import ads.JavascriptInvoker;
import ads.JavascriptMessenger;
import ads.JsCallbacks;
import ads.JsonWritable;
import ads.LoadException;
import ads.LoadRunner;
import ads.LoadTask;
import ads.NativeAdState;
import ads.PendingCall;
import ads.RequestInfo;
import ads.RequestJson;
import ads.ResponseInfo;
import ads.ResultListener;

import scope.Scope;

import collection.CompactMap;
import collection.CompactSparseArray;

import logging.AdLog;

import threading.ThreadChecks;

import conversion.StatementConverter;

import validation.ScopeValidator;

import tasks.AsyncValue;
import tasks.AsyncValues;

/**
 * Shared holder whose four slots are interpreted according to the constructor that filled them.
 */
public class MediationEventRelay 
	implements JsonWritable, BannerListener, InterstitialListener, NativeListener, JavascriptInvoker, LoadTask {

    /**
     * Read as AdapterListener by the adapter callbacks, LoadRunner by run, PendingCall by
     * invokeJavascript, the URI by writeJson, the Interpreter by evaluateStatements and
     * FirebaseInstanceId by storeToken.
     */
    public Object first;
	
	/**
	 * Besides its constructor value, onNativeLoaded overwrites this with the loaded native mapper.
	 */
	public Object second;
	
	/**
	 * onNativeLoaded sets this to null. evaluateStatements reads it as the interpreter's root
	 * scope.
	 */
	public Object third;
	
	public Object fourth;
	
	public MediationEventRelay(AdLoader adLoader,
			RequestInfo requestInfo, ResponseInfo responseInfo, ResultListener resultListener) {
			            
        this.first = requestInfo;

        this.second = responseInfo;

        this.third = resultListener;

        this.fourth = adLoader;
    }

    /**
     * Slot layout expected by run(): the runner first, then request, response and listener.
     */
    public MediationEventRelay(LoadRunner loadRunner,
			RequestInfo requestInfo, ResponseInfo responseInfo, ResultListener resultListener) {

        this.first = loadRunner;

        this.second = requestInfo;

        this.third = responseInfo;

        this.fourth = resultListener;

    }

    /**
     * Delegates to the loader held by the LoadRunner. A LoadException from load reaches the caller
     * of run unchanged.
     */
    @Override
    public void run() throws LoadException {
        ((LoadRunner) this.first).loader.load(((RequestInfo) this.second), ((ResponseInfo) this.third),
                ((ResultListener) this.fourth));
    }

	/**
	 * Slot layout expected by invokeJavascript. The request goes in the fourth slot, not the
	 * first.
	 */
	public MediationEventRelay(
				JsFunctionRequest request, PendingCall pendingCall,
				Object obj, SettableFuture resultFuture) {
		            
        this.fourth = request;
        
        this.first = pendingCall;
        
        this.second = obj;
        
        this.third = resultFuture;
    }
    
    /**
     * On success the pending call and future are handed to the registered InvokeCallback and are
     * not completed here. On any exception the future is failed and the pending call completed.
     */
    @Override
    public void invokeJavascript(Object obj) {

        JavascriptMessenger messenger = (JavascriptEngine) obj;

        JsFunctionRequest request = (JsFunctionRequest) this.fourth;

        PendingCall pendingCall = (PendingCall) this.first;

        Object args = this.second;

        SettableFuture resultFuture = (SettableFuture) this.third;

        try {

            // Inside the try, so a null request fails the future instead of escaping to the
            // caller.
            Objects.requireNonNull(request);

            String echoId = AdUtil.F();

            // Registered before the message is posted, so a reply carrying this id can find its
            // callback.
            JsCallbacks.registry.register(echoId,

                    new InvokeCallback(request, pendingCall, resultFuture));

            JSONObject message = new  JSONObject();

            message.put("id", echoId);

            // Serialization errors from the request's serializer land in the catch below and fail
            // the future.
            message.put("args", ((ArgsSerializer) request.argsSerializer)

            		.serialize(args));

            messenger.postMessage(((String) request.functionName), message);

        } catch (Exception e) {

            try {

                resultFuture.setException(e);

                AdLog.error("Unable to invokeJavascript", e);
            } finally {

                // In finally, so the pending call completes even if setting the exception or
                // logging throws.
                pendingCall.complete();
            }
        }
    }

	/**
	 * Slot layout read by storeToken.
	 */
	public MediationEventRelay(FirebaseInstanceId instanceId, 
			String scope, String subtype, 
			String authorizedEntity) {
		
		this.first = instanceId;
		
		this.second = scope;
		
		this.third = subtype;
		
		this.fourth = authorizedEntity;
	}

	/**
	 * Slot layout read by writeJson. The body may be null, and then no body field is written.
	 */
	public MediationEventRelay(String uri, String verb,
			Map headers, byte[] body) {
		
		this.first = uri;
		
		this.second = verb;
		
		this.third = headers;
		
		this.fourth = body;
	}

	/**
	 * Mode 1 sets up lookup collections, mode 8 a script interpreter with its root scope,
	 * any other value a set of object pools.
	 */
	public MediationEventRelay(int mode) {
		
		if(mode != 1) {
			
            if (mode != 8) {

                // Three pools fill the first slots and a 32-entry PoolItem array fills the fourth.
                first = new ObjectPool(256, 0);

                second = new ObjectPool(256, 0);

                third = new ObjectPool(256, 0);

                fourth = new PoolItem[32];
                
            }else{
				
            	Interpreter interpreter = new Interpreter(2);
                
                first = interpreter;
                
                // The root scope has no parent. The second slot gets a child of it and the third
                // keeps the root itself.
                Scope rootScope = new Scope(null, interpreter);

                third = rootScope;
                
                second =  rootScope.createChild();
                
                // The same ModuleTable instance is given to RequireFunction and then receives the
                // internal.platform factory, so that factory sits in the table require holds.
                ModuleTable modules = new ModuleTable(1);

                fourth = modules;

                ((Scope) third).define(

                    "require",

                    new RequireFunction(modules));

                // A factory rather than an instance, so a PlatformModule is only built when the
                // factory is called.
                Callable callable = PlatformModule::new;

                ((Map) ((ModuleTable) fourth).entries).put(

                	"internal.platform",

                    callable);

                ((Scope) third).define(

                	"runtime.counter",

                    new  NumberValue(0.0));
            }
		}else {
            
			this.first = new CompactMap();

            this.second = new SparseArray();

            this.third = new CompactSparseArray();

            this.fourth = new CompactMap();
        }
	}

	/**
	 * Only the first slot is set. The adapter callbacks read nothing else, and onNativeLoaded
	 * writes the second and third itself.
	 */
	public MediationEventRelay(AdapterListener adapterListener) {
		
		this.first = adapterListener;
	}

	public MediationEventRelay(ComponentProvider provider, ComponentProvider secondProvider, 
			AdConfiguration configuration, EventExecutor executor) {
		
		this.first = provider;
		
		this.second = secondProvider;
		
		this.third = configuration;
		
		this.fourth = executor;
	}

	/**
	 * The mapper is stored and the third slot cleared before the listener hears onAdLoaded, so
	 * that state is already in place during the notification.
	 */
	@Override
	public void onNativeLoaded(MediationNativeAdapter mediationNativeAdapter, NativeMapper nativeAdMapper) {

		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");

		AdLog.info("Adapter called onAdLoaded.");

		this.second = nativeAdMapper;

		this.third = null;

		skipForAdMob(mediationNativeAdapter, null, nativeAdMapper);

		try {

			((AdapterListener) this.first).onAdLoaded();

		} catch (RemoteException e) {

			AdLog.warn("#007 Could not call remote method.", e);

		}

	}
	
	// Adapters other than AdMob only get a fresh native state; nothing further happens here.
	public static void skipForAdMob(MediationNativeAdapter mediationNativeAdapter, NativeTemplate template,
	                                NativeMapper nativeAdMapper) {
	    if (!(mediationNativeAdapter instanceof AdMobAdapter)) {
	        Object object = new Object();
	        new NativeAdState();
	        synchronized (object) {
	        }
	    }
	}

    /**
     * The adapter's error code is forwarded unchanged. A RemoteException from the listener is only
     * logged.
     */
    @Override
    public void onBannerFailedToLoad(MediationBannerAdapter mediationBannerAdapter, int i) {

        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");

        AdLog.info("Adapter called onAdFailedToLoad with error. " + i);

        try {

            ((AdapterListener) this.first).onAdFailedToLoad(i);

        } catch (RemoteException e) {

            AdLog.warn("#007 Could not call remote method.", e);

        }
    }
    
	/**
	 * Same forwarding as the banner failure, with the interstitial's error code.
	 */
	@Override
	public void onInterstitialFailedToLoad(MediationInterstitialAdapter mediationInterstitialAdapter, int error) {

		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");

		AdLog.info("Adapter called onAdFailedToLoad with error " + error + ".");

		try {

			((AdapterListener) this.first).onAdFailedToLoad(error);

		} catch (RemoteException e) {

			AdLog.warn("#007 Could not call remote method.", e);

		}

	}

    /**
     * Same forwarding as the other failure callbacks, for native ads.
     */
    @Override
    public void onNativeFailedToLoad(MediationNativeAdapter mediationNativeAdapter, int i) {

        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");

        AdLog.info("Adapter called onAdFailedToLoad with error " + i + ".");

        try {

            ((AdapterListener) this.first).onAdFailedToLoad(i);

        } catch (RemoteException e) {

            AdLog.warn("#007 Could not call remote method.", e);

        }

    }

	/**
	 * Notifies the listener of the load. Unlike the native path, no slot is updated.
	 */
	@Override
	public void onInterstitialLoaded(MediationInterstitialAdapter mediationInterstitialAdapter) {

		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");

		AdLog.info("Adapter called onAdLoaded.");

		try {

			((AdapterListener) this.first).onAdLoaded();

		} catch (RemoteException e) {

			AdLog.warn("#007 Could not call remote method.", e);

		}

	}

	/**
	 * Forwards the open event. A RemoteException from the listener is only logged.
	 */
	@Override
	public void onInterstitialOpened(MediationInterstitialAdapter mediationInterstitialAdapter) {

		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");

		AdLog.info("Adapter called onAdOpened.");

		try {

			((AdapterListener) this.first).onAdOpened();

		} catch (RemoteException e) {

			AdLog.warn("#007 Could not call remote method.", e);

		}

	}

	/**
	 * Forwards the close event. A RemoteException from the listener is only logged.
	 */
	@Override
	public void onInterstitialClosed(MediationInterstitialAdapter mediationInterstitialAdapter) {

		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");

		AdLog.info("Adapter called onAdClosed.");

		try {

			((AdapterListener) this.first).onAdClosed();

		} catch (RemoteException e) {

			AdLog.warn("#007 Could not call remote method.", e);

		}

	}

	/**
	 * Returns the value of the last statement, or UNDEFINED when none are passed. For example,
	 * with two statements where the second converts to a NumberValue, that number is returned
	 * without being evaluated.
	 */
	public Value evaluateStatements(Scope scope, Statement... statements) {
		
		Value result = Value.UNDEFINED;
		
		for (Statement statement : statements) {
			
			result = StatementConverter.toValue(statement);
			
			// The instance's own root scope is checked on every statement, while evaluation uses
			// the scope passed in.
			Scope ownScope = ((Scope) third);
			
			ScopeValidator.check(ownScope);
			
			// Only block and list values go through the interpreter, and other converted values
			// are kept as they are.
			if ((result instanceof  BlockValue )
					||
					(result instanceof  ListValue))
			{
				
				result = ((Interpreter) first).evaluate(scope, result);
				
			}
		}
		
		return result;
	}

	/**
	 * Writes a name first, so the caller must already have an object open. The output is "params"
	 * holding a "firstline" object with uri and verb, then the headers and an optional body.
	 */
	@Override
	public void writeJson(JsonWriter jsonWriter) throws IOException {
		
		String uri = (String) this.first;
		
		String verb = (String) this.second;
		
		Map headerMap = (Map) this.third;
		
		byte[] bodyBytes = (byte[]) this.fourth;
		
		Object object = RequestJson.LOCK;
		
		jsonWriter.name("params").beginObject();
		
		jsonWriter.name("firstline").beginObject();
		
		jsonWriter.name("uri").value(uri);
		
		jsonWriter.name("verb").value(verb);
		
		jsonWriter.endObject();
		
		RequestJson.writeHeaders(jsonWriter, headerMap);
		
		if (bodyBytes != null) {
			
			// Flag 0 is Base64.DEFAULT, which can insert line breaks in long output.
			jsonWriter.name("body").value(Base64.encodeToString(bodyBytes, 0));
			
		}
		
		jsonWriter.endObject();
	}

	/**
	 * The argument must be the token string. The returned value carries the authorized entity and
	 * the raw token, whether or not anything was stored.
	 */
	public AsyncValue storeToken(Object o) {

		FirebaseInstanceId firebaseInstanceId =
				((FirebaseInstanceId) this.first);

		String scope =
				((String) this.second);

		String subtype =
				((String) this.third);

		String authorizedEntity =
				((String) this.fourth);

		String token = (String) o;

		TokenStore store =
				FirebaseInstanceId.j;

		String appId = firebaseInstanceId.c.c();

		// Locking the shared store keeps the encode and preference write from interleaving with
		// other writers that lock it.
		synchronized (store) {

			String token2 =
					StoredToken.encode(token, appId,
							System.currentTimeMillis());

			// When encoding returns null, nothing is written, but the token is still returned
			// below.
			if (token2 != null) {

				SharedPreferences.Editor edit =
						store.preferences.edit();

				edit.putString(TokenStore.tokenKey("", scope, subtype), token2);

				// commit writes synchronously while the lock is held, unlike apply.
				edit.commit();
			}
		}
		
		return AsyncValues.of(new TokenResult(authorizedEntity, token));
	}

}
