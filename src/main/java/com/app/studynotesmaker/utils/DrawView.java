/*
 * Records each touch gesture as a stroke in paths and renders all strokes into bitmap through
 * canvas; onDraw then copies bitmap to the screen. Colour and width are fixed for a stroke when it
 * starts, so setColor and setStrokeWidth only affect later strokes. Nothing is rendered until
 * bitmap and canvas have been assigned.
 */
package com.app.studynotesmaker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.core.PathSegment;

/**
 * Finger drawing. Each stroke is a PathSegment holding its colour (x), width (y) and path; the
 * strokes are drawn into bitmap, which is redrawn from the strokes left whenever the view is
 * invalidated, so a removed stroke leaves the bitmap too.
 */
public class DrawView extends View {

    public Bitmap bitmap;
    public Canvas canvas;
    public int color = Color.GREEN;
    public int strokeWidth = 20;
    public ArrayList<PathSegment> paths = new ArrayList<>();
    /**
     * One Paint serves every stroke; its colour and width are reset for each segment during the
     * redraw.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // A new gesture starts a new path at the touch point; moves and the lift extend the newest
        // path.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(x, y);
            paths.add(new PathSegment(color, strokeWidth, path));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            paths.get(paths.size() - 1).path.lineTo(x, y);
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving its move and up events.
        return true;
    }

    @Override
    public void invalidate() {
        if (canvas != null && paths != null) {
            // Clearing to white before replaying every stroke is what removes deleted strokes; the
            // cost grows with the number of strokes.
            canvas.drawColor(Color.WHITE);
            for (PathSegment segment : paths) {
                paint.setColor(segment.x);
                paint.setStrokeWidth(segment.y);
                canvas.drawPath(segment.path, paint);
            }
        }
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        // Until bitmap is assigned, the view draws nothing.
        if (bitmap != null) {
            viewCanvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
