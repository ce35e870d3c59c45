/*
 * Holds final references to a line-chart screen's views: the chart, a title bar, four text views
 * and a ZebraInputLayout. A subclass finds the views and passes them to the constructor, after
 * which the references never change.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class LineChartBinding extends ViewDataBinding{



    // views
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvMax;
    @NonNull
    public final TextView tvMin;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final ZebraInputLayout zrName;

    /**
     * Four TextView parameters sit side by side, so the compiler cannot catch a subclass passing
     * them in the wrong order.
     */
    protected LineChartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart lineChart
        , TitleBar titleBar
        , TextView tvDescription
        , TextView tvMax
        , TextView tvMin
        , TextView tvSave
        , ZebraInputLayout zrName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.titleBar = titleBar;
        this.tvDescription = tvDescription;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvSave = tvSave;
        this.zrName = zrName;
    }
}
