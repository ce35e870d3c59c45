// Stand-in for MPAndroidChart's ViewPortHandler: the chart's drawing area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }

    public void setChartDimens(float width, float height, float margin) {
        contentRect.set(margin, margin, width - margin, height - margin);
    }
}
