/*
 * Drives each mode of AdWorkerTask and each kind of DispatchRunnable through its constructor, then
 * checks the state left behind. That state is, in turn, the window background, the csiReporter
 * configs, the debug logging flags, the entries in calls, a waited-on reference and a chained
 * TaskHandle. Robolectric supplies the application context and the main looper.
 */
package ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.internal.ads.CsiSetup;
import com.google.android.gms.internal.ads.zzazo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;

import core.AdDebugLogging;
import core.CsiConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import measurement.MeasurementComponent;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementServiceClient;
import measurement.MeasurementWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import runtime.AdServices;

import tasks.ContinuationListener;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;
import tasks.TaskHandle;

/** AdWorkerTask's modes and DispatchRunnable's kinds (kind 0 runs from mode 0). */
@RunWith(RobolectricTestRunner.class)
public class OverlayTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MeasurementHost host = new MeasurementHost("app.id");
    private final zzp appInfo = new zzp("app.id");
    /**
     * Shared record of callbacks, checked for exact contents and order.
     */
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void workerModeZeroPostsTheStoredBitmapAsTheWindowBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AdOverlayActivityBase controller = new ExpandedAdActivity(activity);
        // The 42 passed to zzg is the key the bitmap is stored under just below.
        controller.overlayInfo = new AdOverlayInfoParcel(null, null, null, null, null, null, false, null, null, 0, 0,
                null, null, null, new zzg(false, 0f, 42), null);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        AdServices.instance.bitmapStore.bitmaps.put(42, bitmap);

        new AdWorkerTask(controller, null).execute();
        // Drains the main looper so any work the task posted there has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(bitmap, ((BitmapDrawable) activity.getWindow().getDecorView().getBackground()).getBitmap());
    }

    @Test
    public void workerModeOneConfiguresTheCsiReporter() {
        new AdWorkerTask(new CsiSetup(context, new zzazo("21.0"), "interstitial")).execute();
        // The config is looked up by the ad type string that was given to CsiSetup.
        CsiConfig config = AdServices.instance.csiReporter.configs.get("interstitial");
        assertSame(context, config.context);
        assertEquals("21.0", config.version);
    }

    @Test
    public void workerOtherModesMarkDebugLoggingUpdatedAndOffWhenTheAdIdCannotBeRead() {
        // Set to true first so the test can see the task turn it off.
        AdDebugLogging.enabled = true;
        new AdWorkerTask(context).execute();
        assertTrue(AdDebugLogging.updated);
        assertFalse(AdDebugLogging.enabled);
    }

    @Test
    public void dispatchKindOnePreparesTheProcessorThenHandsItTheAppInfo() {
        new DispatchRunnable(new MeasurementWorker(new MeasurementWorker.Processor() {
            @Override public void prepare() { calls.add("prepare"); }
            @Override public void handle(zzp info) { calls.add(info); }
        }), appInfo).run();
        // Order matters: prepare must be recorded before the app info.
        assertEquals(List.of("prepare", appInfo), calls);
    }

    @Test
    public void dispatchKindTwoRunsAServiceCallWithTheClientsAppInfo() {
        // The lambda receives the info the service holds, whose appId comes from host.
        new DispatchRunnable(new AppMeasurementDynamiteService(host), info -> calls.add(info.appId)).run();
        assertEquals(List.of("app.id"), calls);
    }

    @Test
    public void dispatchKindThreeSetsTheLookedUpFlagAndWakesTheWaiter() throws Exception {
        // Starts as the test object, so any value the runnable stores shows as a change.
        AtomicReference<Object> reference = new AtomicReference<>(this);
        // The thread is started while this lock is held, so its notify, which must also hold the
        // lock, cannot come before wait releases it; wait gives up after 5000 ms so the test
        // cannot hang.
        synchronized (reference) {
            new Thread(new DispatchRunnable(new MeasurementComponent(host), reference)).start();
            reference.wait(5000);
        }
        // Expects the flag's default value to have been stored.
        assertSame(MeasurementFlags.REFERENCE_FLAG.defaultValue, reference.get());
    }

    @Test
    public void dispatchKindFourSendsMeasurementEnabledOrOnlyLogsWithoutAService() {
        MeasurementServiceClient client = new MeasurementServiceClient(host) {
            @Override public void onCallCompleted() { calls.add("completed"); }
        };
        new DispatchRunnable(client, appInfo).run();
        // With no service set, nothing is called and one line is logged under the Measurement tag.
        assertEquals(List.of(), calls);
        assertEquals(1, ShadowLog.getLogsForTag("Measurement").size());

        // Any service call now records its argument in calls.
        client.service = calls::add;
        new DispatchRunnable(client, appInfo).run();
        // The service receives the app info first, then the completion callback runs.
        assertEquals(List.of(appInfo, "completed"), calls);
    }

    /**
     * Runs a ContinuationListener against a fresh source task and returns the result task it ends,
     * for the checks below.
     */
    private static TaskHandle continueWith(TaskContinuation continuation) {
        TaskHandle result = new TaskHandle();
        new DispatchRunnable(new ContinuationListener(continuation, result), new TaskHandle()).run();
        return result;
    }

    @Test
    public void dispatchKindFiveEndsTheResultTaskAsTheContinuationDoes() {
        TaskHandle next = new TaskHandle();
        // The continuation returns a task that is still pending; chained takes its value once next
        // is given "done".
        TaskHandle chained = continueWith(task -> next);
        next.setResult("done");
        assertEquals("done", chained.result);

        IOException cause = new IOException();
        // A TaskExecutionException with an Exception cause ends the result with that cause.
        assertSame(cause, continueWith(task -> { throw new TaskExecutionException(cause); }).exception);
        TaskExecutionException wrapper = new TaskExecutionException(new Error());
        // When the cause is an Error, the wrapper itself is kept.
        assertSame(wrapper, continueWith(task -> { throw wrapper; }).exception);
        // A continuation that returns null ends the result with a NullPointerException.
        assertTrue(continueWith(task -> null).exception instanceof NullPointerException);
    }
}
