/*
 * Checks three overlay views under Robolectric. The close-button layout turns dp sizes into pixels
 * and sends clicks on the button and on the layout around it to one handler. The touch layout
 * never intercepts a touch and reports each one to its tracker unless blocked. The placeholder
 * records a web view's layout params, parent, context and child index, then takes the view out of
 * its parent. The callbacks in the first two tests bump the shared counter `count`.
 */
package ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.support.v4.media.session.CloseButtonSize;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.AdWebView;

import core.TouchEventTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** CloseButtonLayout, TouchInterceptLayout and WebViewPlaceholder. */
@RunWith(RobolectricTestRunner.class)
public class OverlayViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test method, so every test starts with count at 0.
     */
    private int count;

    @Test
    @Config(qualifiers = "xhdpi")
    public void closeButtonIsSizedFromDpAndTapsOnItOrAroundItReachTheHandler() {
        // At xhdpi the paddings come out as 4 dp to 8 px on the left, 6 dp to 12 px on the right,
        // 8 dp to 16 px at the bottom and 0 at the top. The width of 84 is 32 dp (64 px) plus 8 +
        // 12, and the height of 80 is 64 plus 0 + 16.
        CloseButtonLayout layout = new CloseButtonLayout(context, new CloseButtonSize(4, 6, 8, 32), () -> count++);
        View button = layout.closeButton;
        // At xhdpi one dp is two pixels.
        assertEquals(8, button.getPaddingLeft());
        assertEquals(0, button.getPaddingTop());
        assertEquals(12, button.getPaddingRight());
        assertEquals(16, button.getPaddingBottom());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        assertEquals(84, params.width);
        assertEquals(80, params.height);
        assertEquals(Gravity.CENTER, params.gravity);

        // One click on the button and one on the layout itself each call the handler once, giving
        // 2.
        button.performClick();
        layout.performClick();
        assertEquals(2, count);
    }

    @Test
    public void touchLayoutPassesEveryTouchOnAndTracksItUnlessBlocked() {
        TouchInterceptLayout layout = new TouchInterceptLayout(context, "id-1", "https://example.com/ad");
        // Swapping in a counting tracker shows whether onInterceptTouchEvent forwarded the event.
        layout.touchHandler = new TouchEventTracker(context) {
            @Override public void trackTouch(MotionEvent event) { count++; }
        };
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        // Returning false leaves the touch to the children, and the event is tracked once.
        assertFalse(layout.onInterceptTouchEvent(down));
        layout.touchBlocked = true;
        // Blocked, the touch still is not intercepted, but it is no longer tracked, so count stays
        // at 1.
        assertFalse(layout.onInterceptTouchEvent(down));
        assertEquals(1, count);
    }

    @Test
    public void placeholderRecordsAndDetachesTheWebViewOrRefusesOneWithoutParent() throws Exception {
        FrameLayout parent = new FrameLayout(context);
        // A filler view at index 0 puts the web view at index 1, so childIndex is checked against
        // a non-zero value.
        parent.addView(new View(context));
        AdWebView webView = new AdWebView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 250);
        parent.addView(webView, params);

        WebViewPlaceholder placeholder = new WebViewPlaceholder(webView);
        assertSame(params, placeholder.layoutParams);
        assertSame(parent, placeholder.parentView);
        assertSame(context, placeholder.context);
        assertEquals(1, placeholder.childIndex);
        // Building the placeholder detaches the web view from its parent.
        assertNull(webView.getParent());

        // The web view now has no parent, so a second placeholder for it is refused.
        assertThrows(OverlayCreationException.class, () -> new WebViewPlaceholder(webView));
    }
}
