/*
 * Holds final references to a BarChart and an ImageView. A subclass passes them to the protected
 * constructor, chart first, and the constructor forwards the other three arguments to
 * ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractChartImageBinding extends ViewDataBinding {
    protected AbstractChartImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.github.mikephil.charting.charts.BarChart barChart, android.widget.ImageView iv
                                     ){
        super(bindingComponent, root, localFieldCount);
        this.chart = barChart;
        this.image = iv;

    }
    public final com.github.mikephil.charting.charts.BarChart chart;
    public final android.widget.ImageView image;
}
