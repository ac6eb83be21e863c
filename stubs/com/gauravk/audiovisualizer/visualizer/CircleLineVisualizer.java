// Stand-in for CircleLineVisualizer of the audio-visualizer library (com.gauravk; not served by any registry).
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/** Draws the waveform of an audio session as lines around a circle. */
public class CircleLineVisualizer extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Visualizer visualizer;
    private byte[] waveform;

    public CircleLineVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The paint is fixed to blue with a 4-pixel stroke and attrs only reach View here, unlike
        // the library, whose visualizers take their colour, width and density from layout
        // attributes.
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(4);
    }

    public void setAudioSessionId(int audioSessionId) {
        if (visualizer != null) visualizer.release();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                waveform = bytes;
                postInvalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveform == null) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) / 2f;
        int lines = 60;
        for (int i = 0; i < lines; i++) {
            // Unsigned 8-bit samples: 128 is silence.
            float amplitude = Math.abs((waveform[i * waveform.length / lines] & 0xff) - 128) / 128f * radius;
            double angle = 2 * Math.PI * i / lines;
            float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
            canvas.drawLine(cx + cos * radius, cy + sin * radius,
                    cx + cos * (radius + amplitude), cy + sin * (radius + amplitude), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (visualizer != null) visualizer.release();
        visualizer = null;
    }
}
