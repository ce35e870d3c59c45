/*
 * Abstract binding for a schedule item. It holds a RadioButton, text views for date, time and
 * week, and five Zebra views for address, cost, duration, remark and start time, all fixed by the
 * constructor and exposed as final fields. No bound variable is declared.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvarex.base.widget.Zebra;

public abstract class ScheduleBinding extends ViewDataBinding {

    public final Zebra addressView;
    public final Zebra costView;
    public final Zebra durationView;
    public final Zebra remarkView;
    public final Zebra startTimeView;
    public final RadioButton radioButton;
    public final TextView dateView;
    public final TextView timeView;
    public final TextView weekView;

    /**
     * A subclass must pass the views in this order: the radio button, the three texts, then the
     * five Zebra views.
     */
    protected ScheduleBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RadioButton radioButton
            , TextView dateView
            , TextView timeView
            , TextView weekView
            , Zebra addressView
            , Zebra costView
            , Zebra durationView
            , Zebra remarkView
            , Zebra startTimeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
        this.dateView = dateView;
        this.timeView = timeView;
        this.weekView = weekView;
        this.addressView = addressView;
        this.costView = costView;
        this.durationView = durationView;
        this.remarkView = remarkView;
        this.startTimeView = startTimeView;
    }

}
