/*
 * Holds typed references to the views of one heart-rate layout so callers reach them as fields
 * rather than looking them up by id. A concrete subclass finds the views and passes them to the
 * protected constructor, which stores each in a final field, so the set of views stays fixed for
 * the life of the binding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.melvarex.base.widget.StateButton;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class AbstractHeartRateBinding extends ViewDataBinding {

    public final BarChart chart;
    public final StateButton saveButton;
    public final ImageView heartIcon1;
    public final ImageView heartIcon2;
    public final ImageView heartIcon3;
    public final ImageView heartIcon4;
    public final TitleBar titleBar;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView dataText;
    public final ZebraInputLayout nameInput;

    /**
     * Subclasses must pass views in exactly this parameter order. Several parameters share a type,
     * so swapping, say, text1 and text2 still compiles but ties a field to the wrong view.
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected AbstractHeartRateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , BarChart chart
            , StateButton saveButton
            , ImageView heartIcon1
            , ImageView heartIcon2
            , ImageView heartIcon3
            , ImageView heartIcon4
            , TitleBar titleBar
            , TextView text1
            , TextView text2
            , TextView text3
            , TextView text4
            , TextView dataText
            , ZebraInputLayout nameInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.saveButton = saveButton;
        this.heartIcon1 = heartIcon1;
        this.heartIcon2 = heartIcon2;
        this.heartIcon3 = heartIcon3;
        this.heartIcon4 = heartIcon4;
        this.titleBar = titleBar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.dataText = dataText;
        this.nameInput = nameInput;
    }
}
