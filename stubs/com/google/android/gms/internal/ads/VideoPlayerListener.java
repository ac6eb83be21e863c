// Stand-in for the ads SDK's video player listener (not served by any registry).
package com.google.android.gms.internal.ads;

/** Its handlers do nothing here: no video is ever played. */
public class VideoPlayerListener implements VideoListener {
    public Watcher m = new Watcher();

    public void a() {
    }

    public void c(String event) {
    }

    public void d() {
    }

    public void g() {
    }

    public void h() {
    }

    public void k() {
    }

    /** Watches playback progress. */
    public static class Watcher {
        public void b() {
        }
    }
}
