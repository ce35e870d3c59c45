/*
 * Holds four TextViews of one layout as public final fields of a ViewDataBinding subclass, with no
 * bindable variable.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

public abstract class StatItemBinding extends android.databinding.ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;

    /**
     * All four parameters share the TextView type, so only their position decides which field each
     * view lands in.
     */
    protected StatItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            , TextView footerText) {
        super(bindingComponent, root_, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }
}
