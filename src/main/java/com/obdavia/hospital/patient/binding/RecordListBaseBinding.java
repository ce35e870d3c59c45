/*
 * Holds final references to a record-list screen's views: a line chart, a title bar, a data label,
 * a delete icon, a RelativeLayout and a ZRecyclerView. A subclass looks the views up and supplies
 * them once through the constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RecordListBaseBinding extends ViewDataBinding{



    // views
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final RelativeLayout rlDel;
    @NonNull
    public final ZRecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvData;

    /**
     * Nothing here checks for null, so a view missing from the layout leaves its field null
     * despite the annotation.
     */
    protected RecordListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDel
        , com.github.mikephil.charting.charts.LineChart lineChart
        , RelativeLayout rlDel
        , ZRecyclerView recyclerView
        , TitleBar titleBar
        , TextView tvData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDel = ivDel;
        this.lineChart = lineChart;
        this.rlDel = rlDel;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvData = tvData;
    }
}
