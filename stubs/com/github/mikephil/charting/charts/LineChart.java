// Stand-in for MPAndroidChart's LineChart: straight segments between the entries, a dot on each.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always draws straight segments and ignores the set's Mode, whereas MPAndroidChart draws
     * stepped or curved lines for STEPPED and the Bezier modes.
     */
    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex) {
        float radius = 3 * getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(radius / 2);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPixelX(e.getX());
            float y = toPixelY(e.getY());
            if (i > 0) {
                Entry prev = set.getEntryForIndex(i - 1);
                mPaint.setColor(set.getColor(i));
                canvas.drawLine(toPixelX(prev.getX()), toPixelY(prev.getY()), x, y, mPaint);
            }
            mPaint.setColor(((ILineDataSet) set).getCircleColor());
            canvas.drawCircle(x, y, radius, mPaint);
            drawValue(canvas, set, e, dataSetIndex, x, y - radius);
        }
    }
}
