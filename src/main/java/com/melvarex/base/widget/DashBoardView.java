/*
 * Draws a gauge: a background arc of 240 degrees, and an accent arc over it whose sweep is the
 * value's share of max. The value, rounded to one decimal, and its unit are centred inside.
 * setCreditValueWithAnim animates the value up from zero, and setMax and setUnit redraw at once.
 */
package com.melvarex.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melvarex.base.R;

/**
 * A gauge: a 240-degree arc filled in proportion to value / max, the value and its unit in the
 * middle.
 */
public class DashBoardView extends View {

    /**
     * Angles run clockwise from 3 o'clock, so the arc spans 150 to 390 degrees and leaves a
     * 120-degree gap centred straight down.
     */
    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private int mMax = 100;
    private String mUnit = "";
    private float mValue;

    public DashBoardView(Context context) {
        this(context, null);
    }

    public DashBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(12 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.colorText));
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setUnit(String unit) {
        mUnit = unit;
        invalidate();
    }

    /**
     * Moves the gauge from 0 to value over one second.
     */
    public void setCreditValueWithAnim(float value) {
        // Each call starts again from 0, not from the current value; animators from earlier calls
        // keep running.
        ValueAnimator animator = ValueAnimator.ofFloat(0, value);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc is inset one stroke width inside the largest centred square, so the thick
        // rounded stroke stays in view.
        float inset = mArcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        mBounds.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        mArcPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorLineBackground));
        canvas.drawArc(mBounds, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        // The share is capped at 1. E.g. 75 of 100 sweeps 180 degrees, 150 of 100 still sweeps
        // 240, and a max of 0 or less draws no fill.
        float fraction = mMax > 0 ? Math.min(mValue / mMax, 1) : 0;
        mArcPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        canvas.drawArc(mBounds, START_ANGLE, SWEEP_ANGLE * fraction, false, mArcPaint);
        mTextPaint.setTextSize(size / 6);
        // One decimal: 72.46 becomes 724.6, rounds to 725, and shows as 72.5. Its baseline sits on
        // the centre line, and the unit is drawn size/8 below it.
        canvas.drawText(String.valueOf(Math.round(mValue * 10) / 10f), getWidth() / 2f, getHeight() / 2f, mTextPaint);
        mTextPaint.setTextSize(size / 14);
        canvas.drawText(mUnit, getWidth() / 2f, getHeight() / 2f + size / 8, mTextPaint);
    }
}
