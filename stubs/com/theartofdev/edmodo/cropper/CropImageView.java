// Stand-in for CropImageView of the Android Image Cropper library (not served by any registry).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the image with a crop window over it, the whole image at first. A drag that starts on the
 * window's edges or corners moves them, within the image; with guidelines on, the window shows
 * lines at its thirds.
 */
public class CropImageView extends ImageView {

    public enum Guidelines { ON }

    private Bitmap bitmap;

    /** The crop window, in the image's own pixels. */
    private final RectF window = new RectF();

    private Guidelines guidelines;

    /** Which edges the current drag moves: left, top, right, bottom. */
    private final boolean[] dragged = new boolean[4];

    private final Paint paint = new Paint();

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        super.setImageBitmap(bitmap);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /** The part of the image inside the window, in the image's own pixels. */
    public Bitmap getCroppedImage() {
        Rect crop = new Rect();
        window.round(crop);
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    /** Maps the image's pixels to where FIT_CENTER shows them in this view. */
    private Matrix imageToView() {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF shown = new RectF(window);
        imageToView().mapRect(shown);
        canvas.drawRect(shown, paint);
        if (guidelines == Guidelines.ON) {
            for (int third = 1; third < 3; third++) {
                float x = shown.left + shown.width() * third / 3, y = shown.top + shown.height() * third / 3;
                canvas.drawLine(x, shown.top, x, shown.bottom, paint);
                canvas.drawLine(shown.left, y, shown.right, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix toView = imageToView();
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RectF shown = new RectF(window);
            toView.mapRect(shown);
            // An edge is taken when the touch is within reach of it, along the window's side; of
            // two opposite edges, the nearer.
            float reach = 24 * getResources().getDisplayMetrics().density;
            boolean alongX = x > shown.left - reach && x < shown.right + reach;
            boolean alongY = y > shown.top - reach && y < shown.bottom + reach;
            float left = Math.abs(x - shown.left), right = Math.abs(x - shown.right);
            float top = Math.abs(y - shown.top), bottom = Math.abs(y - shown.bottom);
            dragged[0] = alongY && left < reach && left <= right;
            dragged[2] = alongY && right < reach && right < left;
            dragged[1] = alongX && top < reach && top <= bottom;
            dragged[3] = alongX && bottom < reach && bottom < top;
        }
        Matrix toImage = new Matrix();
        toView.invert(toImage);
        float[] point = {x, y};
        toImage.mapPoints(point);
        float imageX = Math.max(0, Math.min(bitmap.getWidth(), point[0]));
        float imageY = Math.max(0, Math.min(bitmap.getHeight(), point[1]));
        // The window keeps at least one pixel each way.
        if (dragged[0]) window.left = Math.min(imageX, window.right - 1);
        if (dragged[1]) window.top = Math.min(imageY, window.bottom - 1);
        if (dragged[2]) window.right = Math.max(imageX, window.left + 1);
        if (dragged[3]) window.bottom = Math.max(imageY, window.top + 1);
        invalidate();
        return true;
    }
}
