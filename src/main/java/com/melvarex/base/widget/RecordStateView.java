/*
 * Draws a circle outline in a square view, with a value string and a smaller unit string centered
 * side by side inside it. The constructor reads colors, sizes and both strings from XML
 * attributes. On each pass, onDraw reapplies those fields to three paints through refreshPaint, so
 * the setters only change fields and request a redraw. onMeasure takes the exact width and forces
 * the height to match, and onDraw places the circle and both strings from that width.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melvarex.base.R;

public class RecordStateView extends View {

    private int mWidth;
    private int mHeight;

    private String mText = "";
    private String mUnitText = "";
    private Paint mCirclePaint;
    private Paint mTextPaint;
    private Paint mUnitPaint;
    private int mCircleColor;
    private int mCircleStrokeSize;
    private int mTextColor;
    private int mTextSize;
    private int mUnitColor;
    private int mUnitSize;
    /**
     * Filled by refreshPaint and null until the first onDraw, which calls refreshPaint before
     * reading them.
     */
    private Paint.FontMetrics mTextMetrics;
    private Paint.FontMetrics mUnitMetrics;


    public RecordStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecordStateView, defStyleAttr, 0);
        mCircleColor = typedArray.getColor(R.styleable.RecordStateView_circleColor, context.getResources().getColor(R.color.colorAccent));
        // Falls back to a 1 px stroke when the attribute is absent.
        mCircleStrokeSize = typedArray.getDimensionPixelOffset(R.styleable.RecordStateView_circleStrokeSize, 1);
        mTextColor = typedArray.getColor(R.styleable.RecordStateView_keyTextColor, context.getResources().getColor(R.color.colorAccent));
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.RecordStateView_keyTextSize, (int) context.getResources().getDimension(R.dimen.text_title));
        mText = typedArray.getString(R.styleable.RecordStateView_keyText);
        mUnitColor = typedArray.getColor(R.styleable.RecordStateView_unitColor, context.getResources().getColor(R.color.colorAccent));
        mUnitSize = typedArray.getDimensionPixelSize(R.styleable.RecordStateView_unitSize, (int) context.getResources().getDimension(R.dimen.text_title));
        mUnitText = typedArray.getString(R.styleable.RecordStateView_unitText);

        // getString returns null for an unset attribute, and onDraw calls length() on both
        // strings, so they are normalized to empty here.
        mText = mText == null ? "" : mText;
        mUnitText = mUnitText == null ? "" : mUnitText;

        typedArray.recycle();

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public RecordStateView(Context context) {
        this(context, null);
    }

    public RecordStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Called at the start of every onDraw so that colors changed by the setters take effect. It
     * also refreshes the font metrics that position both baselines.
     */
    private void refreshPaint() {
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(mCircleStrokeSize);

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextMetrics = mTextPaint.getFontMetrics();


        mUnitPaint.setColor(mUnitColor);
        mUnitPaint.setTextSize(mUnitSize);
        mUnitPaint.setTextAlign(Paint.Align.LEFT);
        mUnitMetrics = mUnitPaint.getFontMetrics();


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only EXACTLY specs update the size. In other modes the previous value stays, which is 0
        // before any exact pass.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        }
        // The height is forced to the width so the circle fits a square; a 200x300 exact spec
        // measures as 200x200.
        if (mHeight != mWidth) {
            mHeight = mWidth;
        }

        setMeasuredDimension(mWidth, mHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        refreshPaint();
        // The stroke is centered on the circle's path, so subtracting both stroke widths keeps it
        // inside the view: width 200 and stroke 4 give radius 96 and an outer edge at 98.
        int radius = (mWidth - mCircleStrokeSize * 2) / 2;
        canvas.drawCircle(mWidth / 2, mHeight / 2, radius, mCirclePaint);


        Rect textRect = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), textRect);
        Rect unitRect = new Rect();
        mUnitPaint.getTextBounds(mUnitText, 0, mUnitText.length(), unitRect);

        // top is negative and bottom positive, so subtracting their mean moves the baseline down
        // to center the line box: height 200, top -30 and bottom 8 give baseline 111.
        float tTextHeight = mTextMetrics.top;
        float bTextHeight = mTextMetrics.bottom;
        int textCenterY = (int) (mHeight / 2 - (tTextHeight / 2 + bTextHeight / 2));
        // The pair is centered as one block, with 8 px of padding on each side of the join: width
        // 200, a text 60 px wide and a unit 20 px wide put the text at x 52, ending at 112.
        int textCenterX = mWidth / 2 - (textRect.width() + unitRect.width()) / 2 - 8;
        canvas.drawText(mText, textCenterX, textCenterY, mTextPaint);


        float tUnitHeight = mUnitMetrics.top;
        float bUnitHeight = mUnitMetrics.bottom;
        int unitCenterY = (int) (mHeight / 2 - (tUnitHeight / 2 + bUnitHeight / 2));
        // Starts where the text ends, plus 8 px; with the same numbers the unit starts at 128,
        // leaving a 16 px gap.
        int unitCenterX = mWidth / 2 + (textRect.width() - (textRect.width() + unitRect.width()) / 2) + 8;
        canvas.drawText(mUnitText, unitCenterX, unitCenterY, mUnitPaint);


    }

    /**
     * Null or empty input becomes an empty string, which onDraw measures and draws as nothing.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            mText = "";
        } else {
            mText = text;
        }
        postInvalidate();
    }

    /**
     * Takes a color resource id, not a color value, and resolves it here; postInvalidate lets this
     * be called off the UI thread.
     */
    public void setTextColor(int color) {
        mTextColor = getContext().getResources().getColor(color);
        postInvalidate();
    }

    /**
     * Also expects a color resource id, which is resolved before the redraw.
     */
    public void setCircleColor(int color) {
        mCircleColor = getContext().getResources().getColor(color);
        postInvalidate();
    }
}
