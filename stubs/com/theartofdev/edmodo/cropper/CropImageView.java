// Stand-in for CropImageView of the Android Image Cropper library (not served by any registry).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.widget.ImageView;

/** Shows the image on the crop screen. */
public class CropImageView extends ImageView {

    public enum Guidelines { ON }

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }
}
