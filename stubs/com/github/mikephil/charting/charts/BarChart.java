// Stand-in for MPAndroidChart's BarChart: one bar per entry, from the axis bottom to its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex) {
        // Bars are always 0.85 of an x unit wide here, whereas MPAndroidChart takes the width from
        // the bar data's bar width, which defaults to 0.85.
        float half = getXUnitWidth() * 0.85f / 2;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPixelX(e.getX());
            float top = toPixelY(e.getY());
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x - half, top, x + half, toPixelY(getBottomValue()), mPaint);
            drawValue(canvas, set, e, dataSetIndex, x, top);
        }
    }
}
