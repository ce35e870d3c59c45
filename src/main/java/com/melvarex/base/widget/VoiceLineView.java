/*
 * Draws four sine curves across the view. Their height follows the last volume set, and each curve
 * is fainter and lower than the one before. setContinue starts a loop in which every draw moves
 * the phase on and asks for another draw 40 ms later. setPause stops that loop after the current
 * frame and leaves the curves where they are.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melvarex.base.R;

/**
 * A moving sound wave whose height follows the recording volume; it stands still while paused.
 */
public class VoiceLineView extends View {

    private static final int MAX_VOLUME = 100;
    private static final int LINE_COUNT = 4;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mVolume;
    private float mPhase;
    private boolean mRunning;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * volume in decibels, 0 to 100.
     */
    public void setVolume(int volume) {
        // Clamps the volume to 0..100. A volume of 0 flattens every curve onto the centre line,
        // and 100 lets the front curve reach the top and bottom edges.
        mVolume = Math.max(0, Math.min(volume, MAX_VOLUME));
        invalidate();
    }

    public void setContinue() {
        mRunning = true;
        invalidate();
    }

    public void setPause() {
        mRunning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float amplitude = centerY * mVolume / MAX_VOLUME;
        for (int line = 0; line < LINE_COUNT; line++) {
            float scale = 1f - line / (float) LINE_COUNT;
            mPaint.setAlpha((int) (255 * scale));
            float lastX = 0;
            float lastY = centerY;
            // Samples every 4 pixels and joins the samples with straight segments. The first
            // segment starts at the left edge on the centre line, which equals the first sample
            // because the taper factor is zero at x = 0.
            for (int x = 0; x <= getWidth(); x += 4) {
                // Two full waves span the width. Adding the line index to the phase offsets the
                // four curves from one another. Math.max avoids dividing by zero before the view
                // has a width.
                double angle = 2 * Math.PI * x / Math.max(1, getWidth()) * 2 + mPhase + line;
                // The second sine factor tapers each curve to zero at both ends and to its full
                // amplitude at the horizontal middle.
                float y = centerY + (float) (Math.sin(angle) * amplitude * scale * Math.sin(Math.PI * x / Math.max(1, getWidth())));
                canvas.drawLine(lastX, lastY, x, y, mPaint);
                lastX = x;
                lastY = y;
            }
        }
        // The phase is advanced inside onDraw, so the motion is tied to actual frames. While
        // paused, no further frame is posted and the phase stays frozen.
        if (mRunning) {
            mPhase += 0.3f;
            postInvalidateDelayed(40);
        }
    }
}
