/*
 * Runs one listener notification for an AdVideoView, picked by an integer action code when the
 * runnable executes. Each case reads the view's videoListener field at run time and does nothing
 * when it is null. Otherwise it casts the listener to VideoPlayerListener and calls one or two of
 * its methods, so the listener set when the runnable runs gets the call, not the one set when it
 * was created.
 */
package app.bytes;

import com.google.android.gms.internal.ads.AdUtil;
import com.google.android.gms.internal.ads.VideoListener;
import com.google.android.gms.internal.ads.VideoPlayerListener;

public final class EventRunnable implements Runnable {
    /**
     * Codes 0 to 4 each have their own case, and negative values also reach the default case,
     * which calls g().
     */
    public final int action;
    public final AdVideoView owner;

    /**
     * Any action value is accepted, and values above 4 fall through to the default case.
     */
    public EventRunnable(AdVideoView videoView, int action) {
        this.action = action;
        this.owner = videoView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                VideoListener endedListener = this.owner.videoListener;
                if (endedListener != null) {
                    // The listener must be a VideoPlayerListener, or the cast throws
                    // ClassCastException.
                    VideoPlayerListener player = (VideoPlayerListener) endedListener;
                    // The "ended" string goes to c() before k() runs, so both calls reach the same
                    // listener in that fixed order.
                    player.c("ended");
                    player.k();
                    return;
                }
                return;
            case 1:
                VideoListener listener1 = this.owner.videoListener;
                if (listener1 != null) {
                    ((VideoPlayerListener) listener1).d();
                    return;
                }
                return;
            case 2:
                VideoListener listener2 = this.owner.videoListener;
                if (listener2 != null) {
                    VideoPlayerListener player = (VideoPlayerListener) listener2;
                    // m is reached through the listener, and its b() runs before the follow-up
                    // task is posted.
                    player.m.b();
                    // After m.b() returns, a VideoListenerTask is posted to AdUtil.handler
                    // rather than run inline.
                    AdUtil.handler.post(new VideoListenerTask(player, 1));
                    return;
                }
                return;
            case 3:
                VideoListener listener3 = this.owner.videoListener;
                if (listener3 != null) {
                    ((VideoPlayerListener) listener3).a();
                    ((VideoPlayerListener) this.owner.videoListener).h();
                    return;
                }
                return;
            case 4:
                VideoListener listener4 = this.owner.videoListener;
                if (listener4 != null) {
                    ((VideoPlayerListener) listener4).a();
                    return;
                }
                return;
            default:
                VideoListener listener5 = this.owner.videoListener;
                if (listener5 != null) {
                    ((VideoPlayerListener) listener5).g();
                    return;
                }
                return;
        }
    }
}
