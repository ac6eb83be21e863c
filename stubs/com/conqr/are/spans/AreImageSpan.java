// Stand-in for the image span of the conqr rich text editor library (not served by any registry).
package com.conqr.are.spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image in the text; its source is the image's URI. */
public class AreImageSpan extends ImageSpan {

    public enum ImageType { URI }

    public AreImageSpan(Drawable drawable, String source) {
        super(drawable, source);
    }
}
