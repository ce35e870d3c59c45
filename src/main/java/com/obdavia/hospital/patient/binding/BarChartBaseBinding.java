/*
 * Holds final references to the views of a screen with a bar chart, a title bar, a date label, a
 * delete icon and a ZRecyclerView. Callers reach these views as fields instead of looking them up
 * by id, and a concrete subclass finds the views and passes them into the constructor once.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class BarChartBaseBinding extends ViewDataBinding{



    // views
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final ZRecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvDate;

    /**
     * Parameters are stored exactly as given, with no null check, and the final fields cannot be
     * reassigned afterward.
     */
    protected BarChartBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BarChart barChart
        , ImageView ivDel
        , ZRecyclerView recyclerView
        , TitleBar titleBar
        , TextView tvDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.ivDel = ivDel;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvDate = tvDate;
    }
}
