/*
 * Registers a global-layout listener for a view and its activity's window and later removes it,
 * with the attached flag keeping attach() and detach() from acting twice in a row. attach() adds
 * the listener to the observer of the activity's decor view when every step to that observer
 * exists. It also hands the view and listener to LayoutListenerUtil.register. detach() only
 * removes the listener from the activity's observer.
 */
package app.bytes;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class GlobalLayoutAttacher {
    public Activity activity;
    public boolean attached;
    public ViewTreeObserver.OnGlobalLayoutListener listener;
    public boolean pending;
    public boolean ready;
    public final View view;

    /**
     * Returns null when the activity, its window or its decor view is missing, so callers must
     * check the result.
     */
    public static ViewTreeObserver getViewTreeObserver(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    return decorView.getViewTreeObserver();
                }
            }
        }
        return null;
    }

    public final void attach() {
        if (!this.attached) {
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.listener;
            if (onGlobalLayoutListener != null) {
                Activity activity = this.activity;
                if (activity != null) {
                    ViewTreeObserver viewTreeObserver = getViewTreeObserver(activity);
                    if (viewTreeObserver != null) {
                        viewTreeObserver.addOnGlobalLayoutListener(this.listener);
                    }
                }
                // This runs whenever a listener is set, even with no activity or no observer.
                LayoutListenerUtil.register(this.view, this.listener);
            }
            // The flag is set even when listener is null, so a listener assigned afterwards is not
            // added until detach() has cleared the flag.
            this.attached = true;
        }
    }

    public final void detach() {
        Activity activity = this.activity;
        // With no activity nothing happens and attached stays true, so a later attach() also does
        // nothing.
        if (activity != null && this.attached) {
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.listener;
            if (onGlobalLayoutListener != null) {
                ViewTreeObserver viewTreeObserver = getViewTreeObserver(this.activity);
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }
            this.attached = false;
        }
    }

    public GlobalLayoutAttacher(Activity activity2, View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        this.activity = activity2;
        this.view = view;
        this.listener = onGlobalLayoutListener;
    }
}
