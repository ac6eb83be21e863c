/*
 * Bundles several callbacks in one class: a Glide encoder that writes a GIF drawable's raw bytes
 * to a file, a releaser that ends a javascript engine session, and a j5.a_2 method returning null.
 * The constructor's int is ignored.
 */
package app.core;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

import app.bytes.JavascriptEngineSession;
import app.bytes.JavascriptSession;
import app.bytes.SessionReleaser;

public class MediaEncoder implements com.bumptech.glide.load.ResourceEncoder, SessionReleaser, j5.a_2 {
    public MediaEncoder(int i) {}

    @Override
    public boolean encode(Object data, File file, com.bumptech.glide.load.Options options) {
        // The data must be a Resource holding a GifDrawable, or this cast throws
        // ClassCastException.
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = (com.bumptech.glide.load.resource.gif.GifDrawable) ((Resource) data).get();
        try {
            // asReadOnlyBuffer has its own position, so writing does not move the drawable's
            // buffer.
            com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return false;
    }

    public String formatDuration(long millis) {

        int hours = (int) (millis / (1000 * 60 * 60));
        // Example: 3,725,000 ms gives 1 h, 2 min and 5 s, formatted "1:2:05"; minutes are not
        // zero-padded, and the hours part is left out under one hour, so 65,000 ms gives "1:05".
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
    public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(com.bumptech.glide.load.Options options) {
        return com.bumptech.glide.load.EncodeStrategy.SOURCE;
    }

    @Override
    public void release(Object instance) {
        JavascriptSession session = (JavascriptSession) instance;
        e.AdsLogger.info("Ending javascript session.");
        ((JavascriptEngineSession) session).end();
    }

    @Override
    public Object b(j5.f_2 arg) {
        return null;
    }
}
