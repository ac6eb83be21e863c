// Stand-in for the video style of the conqr rich text editor library (not served by any registry).
package arestyles;

import android.content.Context;

import com.conqr.are.AREditText;

/** The context and text a picked video is inserted with. */
public class VideoStyle {

    public Context context;
    public AREditText editText;

    public VideoStyle(Context context, AREditText editText) {
        this.context = context;
        this.editText = editText;
    }
}
