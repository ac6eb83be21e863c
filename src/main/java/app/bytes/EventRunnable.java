package app.bytes;

import com.google.android.gms.internal.ads.g0_2;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.p0_2;

/**
 * Runs one video event against owner.videoListener. Each case does nothing when no listener is
 * set.
 */
public final class EventRunnable implements Runnable {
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
                o0_2 endedListener = this.owner.videoListener;
                if (endedListener != null) {
                    // The listener must be a p0_2, or the cast throws ClassCastException.
                    p0_2 player = (p0_2) endedListener;
                    player.c("ended");
                    player.k();
                    return;
                }
                return;
            case 1:
                o0_2 listener1 = this.owner.videoListener;
                if (listener1 != null) {
                    ((p0_2) listener1).d();
                    return;
                }
                return;
            case 2:
                o0_2 listener2 = this.owner.videoListener;
                if (listener2 != null) {
                    p0_2 player = (p0_2) listener2;
                    player.m.b();
                    // After m.b() returns, a VideoListenerTask is posted to the g0_2.h handler
                    // rather than run inline.
                    g0_2.h.post(new VideoListenerTask(player, 1));
                    return;
                }
                return;
            case 3:
                // h() is called through the field again, so it runs on whatever listener is set
                // once a() returns.
                o0_2 listener3 = this.owner.videoListener;
                if (listener3 != null) {
                    ((p0_2) listener3).a();
                    ((p0_2) this.owner.videoListener).h();
                    return;
                }
                return;
            case 4:
                o0_2 listener4 = this.owner.videoListener;
                if (listener4 != null) {
                    ((p0_2) listener4).a();
                    return;
                }
                return;
            // The default case covers 5 and every other unlisted value.
            default:
                o0_2 listener5 = this.owner.videoListener;
                if (listener5 != null) {
                    ((p0_2) listener5).g();
                    return;
                }
                return;
        }
    }
}
