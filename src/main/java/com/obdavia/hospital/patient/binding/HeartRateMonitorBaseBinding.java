/*
 * Carries public final references to the views of a heart-rate monitor screen: a SurfaceView
 * inside a RelativeLayout, a LineChart, a ProgressWheel, two StateButtons, an ImageView, a
 * TextView and a LinearLayout. The constructor only copies its nine view arguments into these
 * fields, so subclasses decide which view lands in each.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.melvarex.base.widget.ProgressWheel;
import com.melvarex.base.widget.StateButton;

public abstract class HeartRateMonitorBaseBinding extends ViewDataBinding {
    public final StateButton descButton;
    public final LineChart lineChart;
    public final LinearLayout dataLayout;
    public final TextView dataText;
    public final ImageView heartIcon;
    public final StateButton historyButton;
    public final RelativeLayout cameraLayout;
    public final ProgressWheel progressWheel;
    public final SurfaceView cameraView;

    /**
     * The two StateButton parameters are adjacent, descButton then historyButton. Passing them the
     * other way round still compiles and swaps the buttons.
     */
    protected HeartRateMonitorBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView heartIcon, LineChart lineChart, LinearLayout dataLayout, ProgressWheel progressWheel, RelativeLayout cameraLayout, StateButton descButton, StateButton historyButton, SurfaceView cameraView, TextView dataText) {
        super(bindingComponent, root, localFieldCount);
        this.heartIcon = heartIcon;
        this.lineChart = lineChart;
        this.dataLayout = dataLayout;
        this.progressWheel = progressWheel;
        this.cameraLayout = cameraLayout;
        this.descButton = descButton;
        this.historyButton = historyButton;
        this.cameraView = cameraView;
        this.dataText = dataText;
    }
}
