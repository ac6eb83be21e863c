// Stand-in for the ads SDK's posted video listener call (not served by any registry).
package app.bytes;

import com.google.android.gms.internal.ads.VideoPlayerListener;

/** Carries the player and the call's kind; the player's handlers do nothing here. */
public final class VideoListenerTask implements Runnable {
    public final VideoPlayerListener player;
    public final int kind;

    public VideoListenerTask(VideoPlayerListener player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
