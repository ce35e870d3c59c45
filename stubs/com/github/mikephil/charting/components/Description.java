// Stand-in for MPAndroidChart's Description: the text drawn in the chart's corner.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Description extends ComponentBase {
    private String text = "Description Label";
    private int textColor = Color.BLACK;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
