// Stand-in for the video span of the conqr rich text editor library (not served by any registry).
package arespans;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

/** Shows a video's thumbnail and keeps the video's path and url. */
public class VideoSpan extends ImageSpan {

    public final String videoPath, videoUrl;

    public VideoSpan(Context context, Bitmap thumbnail, String videoPath, String videoUrl) {
        super(context, thumbnail);
        this.videoPath = videoPath;
        this.videoUrl = videoUrl;
    }
}
