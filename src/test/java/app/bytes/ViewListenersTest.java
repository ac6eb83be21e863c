/*
 * Runs three view listeners under Robolectric against a created Activity. GlobalLayoutAttacher is
 * expected to give one layout callback per observer dispatch even after two attach calls, and none
 * after detach. WindowInsetsListener writes the cutout's bounding rectangles into the client
 * settings as "left,top,right,bottom" joined by "|", or an empty string when there is no cutout.
 * EventRunnable maps each action from 0 to 6 onto calls on the video view's listener.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import app.sdk.ServiceRegistry;

import com.google.android.gms.internal.ads.ClientSettingsStore;
import com.google.android.gms.internal.ads.VideoPlayerListener;
import com.google.android.gms.internal.ads.WindowHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** EventRunnable, GlobalLayoutAttacher and WindowInsetsListener. */
@RunWith(RobolectricTestRunner.class)
public class ViewListenersTest {
    /**
     * A created activity gives the views a real window and decor view to attach to.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    private final View view = new View(activity);

    @Test
    public void layoutAttacherRegistersOnceAndDetaches() {
        int[] layouts = {0};
        GlobalLayoutAttacher attacher = new GlobalLayoutAttacher(activity, view, () -> layouts[0]++);
        // The decor view's observer is separate from the observer of the detached view, so each is
        // dispatched on its own.
        ViewTreeObserver decorObserver = GlobalLayoutAttacher.getViewTreeObserver(activity);

        attacher.attach();
        attacher.attach();
        decorObserver.dispatchOnGlobalLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        // Two dispatches after two attach calls give 2, so the second attach adds no extra
        // callback.
        assertEquals(2, layouts[0]);

        attacher.detach();
        // After detach the attached flag is false, and a later dispatch leaves the count at 2.
        assertFalse(attacher.attached);
        decorObserver.dispatchOnGlobalLayout();
        assertEquals(2, layouts[0]);
    }

    @Test
    public void insetsListenerStoresCutoutBoundsJoinedByBarOrEmptyWithoutCutout() {
        // The settings are shared through the registry, so the stored cutout is reset to null
        // before each call to show that the listener wrote it.
        ClientSettingsStore settings = (ClientSettingsStore) ServiceRegistry.instance.settingsHolder.getSettings();
        WindowInsetsListener listener = new WindowInsetsListener(new WindowHelper(), activity);
        // The bounding rectangles given at the top and at the bottom are the ones expected back,
        // in that order.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 80), null, new Rect(0, 0, 100, 80), null, new Rect(0, 2000, 100, 2080));
        settings.setDisplayCutout(null);
        listener.onApplyWindowInsets(view, new WindowInsets.Builder().setDisplayCutout(cutout).build());
        assertEquals("0,0,100,80|0,2000,100,2080", settings.getDisplayCutout());

        settings.setDisplayCutout(null);
        // Insets without a cutout store an empty string rather than leaving the value null.
        listener.onApplyWindowInsets(view, new WindowInsets.Builder().build());
        assertEquals("", settings.getDisplayCutout());
    }

    @Test
    public void eventRunnableCallsTheListenerMethodsOfEachAction() {
        List<String> calls = new ArrayList<>();
        VideoPlayerListener player = new VideoPlayerListener() {
            @Override public void a() { calls.add("a"); }
            @Override public void c(String event) { calls.add("c:" + event); }
            @Override public void d() { calls.add("d"); }
            @Override public void g() { calls.add("g"); }
            @Override public void h() { calls.add("h"); }
            @Override public void k() { calls.add("k"); }
        };
        // Calls from the actions that go to the watcher are recorded as m.b.
        player.m = new VideoPlayerListener.Watcher() {
            @Override public void b() { calls.add("m.b"); }
        };
        AdVideoView videoView = new AdVideoView();
        videoView.videoListener = player;
        for (int action = 0; action <= 6; action++) {
            new EventRunnable(videoView, action).run();
        }
        // The list is the calls made by actions 0 to 6 run in turn, concatenated in that order.
        assertEquals(List.of("c:ended", "k", "d", "m.b", "a", "h", "a", "g", "g"), calls);
        // Action 2 posts its follow-up to the main thread instead of running it inline.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
