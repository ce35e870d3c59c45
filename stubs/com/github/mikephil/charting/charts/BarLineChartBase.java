// Stand-in for MPAndroidChart's BarLineChartBase: keeps its data, axes and viewport and draws them
// plainly (no touch gestures and no animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    /**
     * No x-axis labels or grid lines are ever drawn, and only the axis minimum feeds the range;
     * MPAndroidChart draws the x-axis labels.
     */
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * Kept only so it can be configured: the right axis is never drawn, unlike MPAndroidChart,
     * which draws both y axes by default.
     */
    private final YAxis mAxisRight = new YAxis();
    private Description mDescription = new Description();
    private String mNoDataText = "No chart data available.";
    private boolean mDrawGridBackground;
    private float mVisibleXRange = Float.POSITIVE_INFINITY;
    private float mVisibleYRange = Float.POSITIVE_INFINITY;
    private Float mViewLeftX;
    private float mMinX, mMaxX, mMinY, mMaxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    /**
     * No animation: the chart is only redrawn at once, whereas MPAndroidChart grows the values
     * over the given duration.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRange = maxXRange;
    }

    /**
     * The axis argument is ignored, so the limit always applies to the left axis range.
     */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        mVisibleYRange = maxYRange;
    }

    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        mViewLeftX = xValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        computeRanges();
        float margin = 8 * getResources().getDisplayMetrics().density;
        float left = mAxisLeft.isEnabled() ? margin + mPaint.measureText(mAxisLeft.getFormattedLabel(mMaxY)) : margin;
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), margin);
        RectF content = mViewPortHandler.getContentRect();
        content.left = left;
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        if (mAxisLeft.isEnabled()) {
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            int count = Math.max(2, mAxisLeft.getLabelCount());
            for (int i = 0; i < count; i++) {
                float value = mMinY + (mMaxY - mMinY) * i / (count - 1);
                canvas.drawText(mAxisLeft.getFormattedLabel(value), left - 4, toPixelY(value), mPaint);
            }
        }
        canvas.save();
        canvas.clipRect(content);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, mData.getDataSetByIndex(i), i);
        }
        canvas.restore();
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), content.right, content.bottom, mPaint);
        }
    }

    private void computeRanges() {
        mMinX = Float.MAX_VALUE;
        mMaxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                mMinX = Math.min(mMinX, e.getX());
                mMaxX = Math.max(mMaxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (mXAxis.getAxisMinimum() != null) {
            mMinX = Math.min(mMinX, mXAxis.getAxisMinimum());
        }
        if (mViewLeftX != null) {
            mMinX = Math.max(mMinX, mViewLeftX);
        }
        if (mMaxX - mMinX > mVisibleXRange) {
            mMaxX = mMinX + mVisibleXRange;
        }
        float span = maxY - minY;
        mMinY = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : minY - span * mAxisLeft.getSpaceBottom() / 100f;
        mMaxY = mAxisLeft.getAxisMaximum() != null ? mAxisLeft.getAxisMaximum() : maxY + span * mAxisLeft.getSpaceTop() / 100f;
        mMaxY = Math.min(mMaxY, mMinY + mVisibleYRange);
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1;
        }
    }

    protected float toPixelX(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - mMinX + 0.5f) / (mMaxX - mMinX + 1f) * c.width();
    }

    protected float toPixelY(float y) {
        RectF c = mViewPortHandler.getContentRect();
        return c.bottom - (y - mMinY) / (mMaxY - mMinY) * c.height();
    }

    protected float getBottomValue() {
        return mMinY;
    }

    protected float getXUnitWidth() {
        return mViewPortHandler.getContentRect().width() / (mMaxX - mMinX + 1f);
    }

    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, Entry e, int dataSetIndex, float x, float y) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        String text = set.getValueFormatter() == null ? String.valueOf(e.getY())
                : set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(text, x, y - 4, mPaint);
    }

    protected abstract void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex);
}
