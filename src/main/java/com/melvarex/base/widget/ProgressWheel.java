/*
 * Draws a ring inside a view in three passes: a full rim circle, a round-capped bar arc that
 * starts at twelve o'clock and sweeps by progress over max, and the rounded percentage centred
 * inside. setMax and setProgress each re-clamp the shown progress into 0..max and redraw, so they
 * can be called in either order.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melvarex.base.R;

/**
 * A ring whose arc, from the top clockwise, shows progress out of max, with the percentage in the
 * middle.
 */
public class ProgressWheel extends View {

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private int mMax = 100;
    private int mProgress;
    /**
     * Keeps the value last passed to setProgress without clamping, so a later setMax can clamp it
     * again. For example, progress 150 with max 100 shows 100, and raising max to 200 then shows
     * 150.
     */
    private int mRequestedProgress;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8dp, turned into pixels by the screen density. The text size set below is
        // six times this width.
        float width = 8 * getResources().getDisplayMetrics().density;
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(width);
        mRimPaint.setColor(ContextCompat.getColor(context, R.color.colorLineBackground));
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(width);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setColor(ContextCompat.getColor(context, R.color.colorRed));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(6 * width);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.colorText));
    }

    public void setMax(int max) {
        mMax = max;
        mProgress = Math.max(0, Math.min(mRequestedProgress, mMax));
        invalidate();
    }

    public void setProgress(int progress) {
        mRequestedProgress = progress;
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public void setRimColor(int rimColor) {
        mRimPaint.setColor(rimColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc path runs through the middle of the stroke, so half the stroke is inset on every
        // side to keep it inside the largest square centred in the view.
        float inset = mRimPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        mBounds.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawArc(mBounds, 0, 360, false, mRimPaint);
        // A max of zero or less draws an empty bar and 0% instead of dividing by zero. For
        // example, progress 25 of max 200 gives 0.125, a sweep of 45 degrees and the text "13%",
        // because Math.round rounds 12.5 up.
        float fraction = mMax > 0 ? (float) mProgress / mMax : 0;
        canvas.drawArc(mBounds, -90, 360 * fraction, false, mBarPaint);
        // Ascent is negative, so moving the baseline down by half of (descent + ascent) puts the
        // middle of the text glyphs on the view's centre.
        canvas.drawText(Math.round(fraction * 100) + "%", getWidth() / 2f,
                getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
