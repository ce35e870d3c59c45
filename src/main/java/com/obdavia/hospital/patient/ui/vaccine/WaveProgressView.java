/*
 * Draws a circular progress gauge. setMax and setProgress clamp their values and request a redraw.
 * onDraw turns progress/max into a water level inside the circle and builds a sine-edged shape
 * below that level. It clips the shape to the circle and strokes a white ring on top.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled from the bottom up to its progress, with a wave along the water line.
 */
public class WaveProgressView extends View {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    /**
     * setMax keeps this at least 1, so the division in onDraw never divides by zero.
     */
    private int max = 100;
    private int progress;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.WHITE);
        wavePaint.setColor(Color.argb(160, 255, 255, 255));
    }

    public void setMax(int max) {
        // Re-applying the current progress clamps it to the new bound, e.g. progress 80 becomes 50
        // after setMax(50).
        this.max = Math.max(1, max);
        setProgress(progress);
    }

    public void setProgress(int progress) {
        // Kept within 0..max, so the level computed in onDraw always stays inside the circle.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is inset by the stroke width so the ring is not cut off at the view edge;
        // tiny views give r <= 0 and draw nothing.
        float r = Math.min(getWidth(), getHeight()) / 2f - borderPaint.getStrokeWidth();
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Progress 0 puts the level at the bottom (cy + r) and progress max at the top (cy - r);
        // e.g. r = 100 and 25/100 gives cy + 50.
        float level = cy + r - 2 * r * progress / max;
        float amplitude = r / 10;
        wave.reset();
        wave.moveTo(cx - r, level);
        // Samples every r/20 across the diameter, about 40 segments; sin(2πx/r) has period r, so
        // two full waves span the width at amplitude r/10.
        for (float x = -r; x <= r; x += r / 20) {
            wave.lineTo(cx + x, level + amplitude * (float) Math.sin(Math.PI * x / r * 2));
        }
        // Drops to the bottom corners of the bounding square to close a filled shape; the circle
        // clip trims the corners.
        wave.lineTo(cx + r, cy + r);
        wave.lineTo(cx - r, cy + r);
        wave.close();
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        // save/restore confines the clip to the fill, so the ring drawn afterwards is not clipped.
        canvas.save();
        canvas.clipPath(clip);
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, borderPaint);
    }
}
