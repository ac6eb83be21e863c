package app.core;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import l1.w_2;

import app.bytes.d6_2;
import app.bytes.g6_2;
import app.bytes.qf;

public class MediaEncoder implements i1.g_2, qf, j5.a_2 {
    public MediaEncoder(int i) {}

    /**
     * Writes a read-only view of the buffer to file and returns true. On IOException it returns
     * false, logging only when WARN is enabled for "GifEncoder".
     */
    @Override
    public boolean d(Object data, File file, i1.e_2 options) {
        w1.c_2 drawable = (w1.c_2) ((w_2) data).get();
        try {
            f2.a_2.b(drawable.j.a.a.g().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return false;
    }

    /**
     * Example: 3,725,000 ms gives "1:2:05". Hours are omitted when zero, so 65,000 ms gives
     * "1:05". Minutes are not zero-padded.
     */
    public String formatDuration(long millis) {

        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((millis % (1000 * 60)) / 1000);
        //build format string
        String format = "";
        if (hours > 0)
            format += hours + ":";
        format += minutes + ":";
        format += ((seconds < 10) ?"0" + seconds : seconds);

        return format;
    }

    @Override
    public com.bumptech.glide.load.c_2 e(i1.e_2 options) {
        return com.bumptech.glide.load.c_2.SOURCE;
    }

    @Override
    public void h(Object instance) {
        d6_2 session = (d6_2) instance;
        e.d_2.p("Ending javascript session.");
        ((g6_2) session).M();
    }

    /**
     * Always returns null.
     */
    @Override
    public Object b(j5.f_2 arg) {
        return null;
    }
}
