/*
 * Base type for a HearlingCheck row binding. It holds two image views, the root layout, rate,
 * state and time text views, and the current HearlingCheckBean, which a subclass stores through
 * setHearlingCheckBean and reads in its bind pass.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.HearlingCheckBean;

public abstract class HearlingCheckBaseBinding extends ViewDataBinding{

    // variables
    protected HearlingCheckBean hearlingCheckBean;

    // views
    public final ImageView imageView;
    public final ImageView deleteView;

    public final LinearLayout rootLayout;

    public final TextView rateView;
    public final TextView stateView;
    public final TextView timeView;


    /**
     * Arguments run image, delete image, root, rate, state, time, and same-typed neighbours can be
     * swapped without a compile error.
     */
    protected HearlingCheckBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView, ImageView deleteView, LinearLayout rootLayout
            , TextView rateView, TextView stateView, TextView timeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.deleteView = deleteView;
        this.rootLayout = rootLayout;
        this.rateView = rateView;
        this.stateView = stateView;
        this.timeView = timeView;
    }
    public abstract void setHearlingCheckBean(HearlingCheckBean hearlingCheckBean);
}
