package com.melvarex.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.melvarex.base.R;

/**
 * Text on a filled rounded rectangle with a small downward pointer below the bottom centre,
 * painted in colorAccent.
 */
public class LocationTextView extends AppCompatTextView {
    private int mColor;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRectf;
    private Path mPath;
    private Paint mPaint1;
    private int radius = getResources().getDimensionPixelOffset(R.dimen.corners_radius);

    public LocationTextView(Context context) {
        this(context, null);
    }

    public LocationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.colorAccent));
        mPath = new Path();
    }

    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // start from an empty path so shapes don't pile up across redraws
        mPath.reset();
        mRectf = new RectF(0, 0, width, height);
        mPath.addRoundRect(mRectf, new float[]{radius, radius,
                radius, radius,
                radius, radius,
                radius, radius}, Path.Direction.CCW);
        // The background is drawn before super.onDraw so the text lands on top of it.
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
        // The path is cleared before the triangle is added, so this second draw paints only the
        // triangle. For 120×40, the base runs from x 40 to 80 at y 40 and the tip is at (60, 50). The
        // tip is below the view's bounds, so it shows only where the parent does not clip.
        mPath.reset();
        mPath.moveTo(width / 2, height);
        mPath.rLineTo(-(width / 6), 0);
        mPath.rLineTo(width / 6, height / 4);
        mPath.rLineTo(width / 6, -height / 4);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
