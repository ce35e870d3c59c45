/*
 * Draws a horizontal range bar. A track spans the whole width, a colored segment covers the
 * selected range, a round flag marks each end, and five labels sit below. Positions map values in
 * [min, max] linearly onto mWidth pixels with integer arithmetic. Colors, sizes and bounds are
 * read once in the constructor, and initPaint builds the paints from them, so later changes come
 * only from setRang and setUNIT. Both of these store a value and request a redraw.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.melvarex.base.R;

public class RangView extends View {
    private int mBgSize;
    private int mBgColor;

    private int mWidth;
    private int mFlagSize;

    private Paint mBgPaint;
    private Paint mFlagPaint;

    private int min;
    private int max;

    private int mRangMax;
    /**
     * The selected bounds are set only by setRang and are both 0 until it is called.
     */
    private int mRangMin;
    /**
     * Computed once in the constructor as max - min; every x position divides by it, so max must
     * exceed min.
     */
    private int mTotalRange;

    private int mRangColor;
    private int mFlagColor;

    private Paint mRangPaint;

    private String mUNIT = "Hz";

    private int mTextColor;
    private int mTextSize;
    private Paint mTextPaint;
    private int mTextHeight;
    private int mHeight;

    public RangView(Context context) {
        this(context, null);
    }

    public RangView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The flag diameter is 12 dp in pixels; it is also the height of the top strip that the
        // track is centred in.
        mFlagSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RangView, defStyleAttr, 0);
        mBgColor = array.getColor(R.styleable.RangView_lineBgColor, context.getResources().getColor(R.color.colorGray));
        mFlagColor = array.getColor(R.styleable.RangView_flagColor, context.getResources().getColor(R.color.colorOrange));
        mRangColor = array.getColor(R.styleable.RangView_rangColor, context.getResources().getColor(R.color.colorAccent));
        mTextColor = array.getColor(R.styleable.RangView_android_textColor, context.getResources().getColor(R.color.colorSubTitleText));
        mTextSize = array.getDimensionPixelSize(R.styleable.RangView_android_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm));
        mBgSize = array.getDimensionPixelSize(R.styleable.RangView_lineBgSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        // min and max are the scale bounds, and setRang rejects values outside them.
        max = array.getInt(R.styleable.RangView_android_max, 100);
        min = array.getInt(R.styleable.RangView_android_min, 0);
        mTotalRange = max - min;
        array.recycle();
        initPaint();
    }


    private void initPaint() {
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStrokeWidth(mBgSize);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(mBgColor);

        mFlagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFlagPaint.setColor(mFlagColor);
        mFlagPaint.setStyle(Paint.Style.FILL);

        mRangPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRangPaint.setColor(mRangColor);
        mRangPaint.setStrokeWidth(mBgSize);
        mBgPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(mTextColor);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // top is negative and larger than bottom, so this is positive; the label baselines sit two
        // of these heights below the flags.
        mTextHeight = -(int) (metrics.top + metrics.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical offset that centres the track inside the flag strip: a 36 px flag and a 6 px
        // track give l = 15, so the track spans 15..21.
        int l = (mFlagSize - mBgSize) / 2;
        canvas.drawRect(0, l, mWidth, mBgSize + l, mBgPaint);
        // Multiplication comes before division to keep precision. With min 0, max 100, a width of
        // 500 and a range of 20..60: left = 500 * 20 / 100 = 100, and right = 100 + 500 * 40 / 100
        // = 300.
        int left = mWidth * (mRangMin - min) / mTotalRange;
        int right = left + mWidth * (mRangMax - mRangMin) / mTotalRange;
        canvas.drawRect(left, l, right, mBgSize + l, mRangPaint);


        // The start flag's left edge is on the range start, so the flag extends to the right of
        // it.
        canvas.drawOval(new RectF(left, 0, left + mFlagSize, mFlagSize), mFlagPaint);
        int rangXX = mWidth * (mRangMax - min) / mTotalRange;
        // An end flag at or past the right edge is pulled back by one flag width to stay inside:
        // mRangMax 100 gives 500, then 464 with a 36 px flag.
        rangXX = (rangXX > mWidth || rangXX == mWidth) ? rangXX - mFlagSize : rangXX;
        canvas.drawOval(new RectF(rangXX, 0, rangXX + mFlagSize, mFlagSize), mFlagPaint);


        // Labels are placed at multiples of max / 4, so max 100 gives positions 0, 25, 50, 75 and
        // 100, each at x = mWidth * x / max.
        int p = max / 4;
        for (int i = 0; i < 5; i++) {
            int x = i * p;
            if (i == 0) {
                // Alignment is set on every pass because the paint is shared. The first label is
                // left-aligned at x 0 so that it stays inside the view, and the others are
                // right-aligned so that each one ends at its position.
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(20 + mUNIT, 0, mFlagSize + mTextHeight * 2, mTextPaint);
            } else {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(x + mUNIT, (mWidth * x / max), mFlagSize + mTextHeight * 2, mTextPaint);
            }
        }

    }

    public void setUNIT(String UNIT) {
        // Null or empty input becomes an empty unit, so the labels then show bare numbers.
        mUNIT = TextUtils.isEmpty(UNIT) ? "" : UNIT;
        postInvalidate();
    }

    public void setRang(int min_value, int max_value) {
        // Throws for bounds outside [min, max] or for an inverted pair; equal bounds are accepted.
        if (max_value > max || min_value < min || min_value > max_value)
            throw new IllegalArgumentException("error range");
        mRangMin = min_value;
        mRangMax = max_value;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            // Under AT_MOST the height is the flag strip plus two label heights, which reaches the
            // label baseline; under UNSPECIFIED, and for any non-exact width, the previous value
            // is kept.
            mHeight = mFlagSize + mTextHeight * 2;
        }
        setMeasuredDimension(mWidth, mHeight);
    }
}
