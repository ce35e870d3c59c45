/*
 * Draws a square gauge made of two concentric open arcs, with a title above the centre, a value
 * text at the centre and a unit label below. The constructor reads the styled attributes into
 * fields once. Each onDraw first pushes the current field values into the paints through
 * refreshPaint, so the color and text setters only need to change a field and request a redraw.
 * All geometry comes from mWidth and mHeight, which only onMeasure sets and which it forces to be
 * equal.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melvarex.base.R;

public class HealthCheckView extends View {

    private String mTitle;
    private int mTitleColor;
    private int mTitleSize;

    private String mText;
    private int mTextColor;
    private int mTextSize;

    private String mUnit;
    private int mUnitColor;
    private int mUnitSize;

    /**
     * Pixel gap between the outer arc's rect and the inner arc's rect, on top of both stroke
     * widths; initValue replaces this 30 with the attribute value or its own 30 px default.
     */
    private int mDistance = 30;//距离

    /**
     * Start angle in degrees, clockwise from 3 o'clock. Both arcs sweep (180 - 150) * 2 + 180 =
     * 240 degrees, ending at 390 (30 degrees), which leaves a 120 degree opening centred at the
     * bottom.
     */
    private int starAngle = 150;

    private int mOutCircleColor;
    private int mOutStrokeSize;
    private Paint mOutCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mInnerCircleColor;
    private int mInnerStrokeSize;
    private Paint mInnerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled by refreshPaint and used in onDraw to centre text vertically, so they are null until
     * the first draw.
     */
    private Paint.FontMetrics mTitleMetrics, mTextMetrics, mUnitMetrics;
    private Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            mUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set only in onMeasure, and only from EXACTLY specs; all drawing positions use these rather
     * than getWidth or getHeight.
     */
    private int mWidth, mHeight;

    public HealthCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HealthCheckView(Context context) {
        this(context, null);
    }

    public HealthCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initValue reads the TypedArray and then recycles it, so the array must not be used after
        // this call.
        initValue(context.obtainStyledAttributes(attrs, R.styleable.HealthCheckView, defStyleAttr, 0), context);
    }

    /**
     * 获取自定义属性值
     *
     * @param array   TypedArray
     * @param context context
     */
    private void initValue(TypedArray array, Context context) {
        // Size fallbacks are fixed pixel values (a 30 px gap and 1 px strokes), while the three
        // text sizes fall back to 14, 16 and 12 sp, converted to pixels with the display metrics.
        mDistance = array.getDimensionPixelOffset(R.styleable.HealthCheckView_distance, 30);
        mOutCircleColor = array.getColor(R.styleable.HealthCheckView_outCircleColor, context.getResources().getColor(R.color.colorGray));
        mOutStrokeSize = array.getDimensionPixelSize(R.styleable.HealthCheckView_outCircleStrokSize, 1);
        mInnerCircleColor = array.getColor(R.styleable.HealthCheckView_innerCircleColor, context.getResources().getColor(R.color.colorAccent));
        mInnerStrokeSize = array.getDimensionPixelSize(R.styleable.HealthCheckView_innerCircleStrokSize, 1);
        mTitle = array.getString(R.styleable.HealthCheckView_hTitleText);
        mTitleColor = array.getColor(R.styleable.HealthCheckView_hTitleTextColor, context.getResources().getColor(R.color.colorSubTitleText));
        mTitleSize = array.getDimensionPixelSize(R.styleable.HealthCheckView_hTitleTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mText = array.getString(R.styleable.HealthCheckView_android_text);
        mTextColor = array.getColor(R.styleable.HealthCheckView_android_textColor, context.getResources().getColor(R.color.colorAccent));
        mTextSize = array.getDimensionPixelSize(R.styleable.HealthCheckView_android_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        mUnit = array.getString(R.styleable.HealthCheckView_unitText);
        mUnitColor = array.getColor(R.styleable.HealthCheckView_unitColor, context.getResources().getColor(R.color.colorSubTitleText));
        mUnitSize = array.getDimensionPixelSize(R.styleable.HealthCheckView_unitSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        // Recycle comes last, because every read above must happen before the array goes back to
        // the pool.
        array.recycle();
    }

    /**
     * 刷新画笔配置
     */
    private void refreshPaint() {
        // Runs at the start of every onDraw, so a color changed by a setter reaches its paint
        // before the next frame; both rings are unfilled strokes.
        mOutCirclePaint.setStyle(Paint.Style.STROKE);
        mOutCirclePaint.setColor(mOutCircleColor);
        mOutCirclePaint.setStrokeWidth(mOutStrokeSize);

        mInnerCirclePaint.setStyle(Paint.Style.STROKE);
        mInnerCirclePaint.setColor(mInnerCircleColor);
        mInnerCirclePaint.setStrokeWidth(mInnerStrokeSize);

        mTitlePaint.setColor(mTitleColor);
        mTitlePaint.setTextSize(mTitleSize);
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        // With center alignment, the x passed to drawText is the middle of the string; the metrics
        // cached here drive the vertical centring in onDraw.
        mTitleMetrics = mTitlePaint.getFontMetrics();

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextMetrics = mTextPaint.getFontMetrics();

        mUnitPaint.setColor(mUnitColor);
        mUnitPaint.setTextSize(mUnitSize);
        mUnitPaint.setTextAlign(Paint.Align.CENTER);
        mUnitMetrics = mUnitPaint.getFontMetrics();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only EXACTLY specs update the size; under other modes the earlier value is kept, which
        // is 0 before the first exact measure.
        if (widthSpecMode == MeasureSpec.EXACTLY) mWidth = widthSpecSize;
        if (heightSpecMode == MeasureSpec.EXACTLY) mHeight = heightSpecSize;
        // The height is forced to the width, so the view is square: 300 px exactly wide with a
        // wrap_content height measures 300 × 300.
        if (mHeight != mWidth) {
            mHeight = mWidth;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        refreshPaint();
        int y, y1, y2;
        // The outer arc's bounds sit inside the view by the outer stroke width, and the inner rect
        // is inset further by the inner stroke plus mDistance. At 400 px with 2 px strokes and a
        // 30 px gap, they span 2..398 and 34..366.
        RectF rectF = new RectF(mOutStrokeSize, mOutStrokeSize, mWidth - mOutStrokeSize, mHeight - mOutStrokeSize);
        RectF rectF1 = new RectF(mOutStrokeSize + mInnerStrokeSize + mDistance,
                mOutStrokeSize + mInnerStrokeSize + mDistance,
                mWidth - mOutStrokeSize - mInnerStrokeSize - mDistance,
                mHeight - mOutStrokeSize - mInnerStrokeSize - mDistance);
        // cos(60°) is 0.5, so y1 is half the inner rect's centre y, which is mHeight / 2. For 400
        // px, y1 = 100, and the canvas moves down (200 - 100) / 2 = 50 px before the arcs and all
        // the text are drawn.
        double offsetY = Math.cos(Math.toRadians(starAngle - 90)) * rectF1.centerY();
        offsetY = (int) offsetY;
        y1 = (int) offsetY;
        canvas.translate(0, (mHeight / 2 - y1) / 2);
        // useCenter is false, so each arc is an open ring with no radii drawn to the centre.
        canvas.drawArc(rectF, starAngle, (180 - starAngle) * 2 + 180, false, mOutCirclePaint);
        canvas.drawArc(rectF1, starAngle, (180 - starAngle) * 2 + 180, false, mInnerCirclePaint);
        // top is negative and bottom positive, so mHeight / 4 - (top + bottom) / 2 is the baseline
        // that centres the title's glyph box on a quarter of the height.
        y = (int) mTitleMetrics.top + (int) mTitleMetrics.bottom;
        y = mHeight / 4 - y / 2;
        canvas.drawText(mTitle == null ? "" : mTitle, rectF1.centerX(), y, mTitlePaint);

        y = (int) mTextMetrics.top + (int) mTextMetrics.bottom;
        y = mHeight / 2 - y / 2;
        // The value text is centred the same way on half the height.
        canvas.drawText(mText, mWidth / 2, y, mTextPaint);

        y2 = (int) mUnitMetrics.top + (int) mUnitMetrics.bottom;
        // The baseline is y1 below the centre, minus the font's bottom, so the unit's descent ends
        // at that point: for 400 px with y1 = 100, the glyphs end at 300 on the shifted canvas.
        y2 = mHeight / 2 + y1 - (int) mUnitMetrics.bottom;
        canvas.drawText(mUnit == null ? "" : mUnit, rectF1.centerX(), y2, mUnitPaint);

    }

    /**
     * The argument is a color resource id, not an ARGB value; it is resolved through the context's
     * resources, and postInvalidate schedules the redraw and may be called off the UI thread.
     */
    public void setOutCircleColor(int color) {
        mOutCircleColor = getContext().getResources().getColor(color);
        postInvalidate();
    }

    public void setInnerCircleColor(int color) {
        mInnerCircleColor = getContext().getResources().getColor(color);
        postInvalidate();
    }

    public void setText(String text) {
        // Null or empty input is ignored and the previous text stays, so this setter cannot clear
        // the text.
        if (TextUtils.isEmpty(text)) return;
        mText = text;
        postInvalidate();
    }

    public String getText() {
        return mText;
    }

    public void setTextColor(int color) {
        mTextColor = getContext().getResources().getColor(color);
        postInvalidate();
    }


}
