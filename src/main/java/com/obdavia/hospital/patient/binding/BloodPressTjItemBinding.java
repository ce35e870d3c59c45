/*
 * Abstract binding for an item layout with a root LinearLayout, a RecordStateView and a TextView.
 * It also holds a protected BloodPressTjBean slot that a subclass assigns through setBloodPressTj.
 */
package com.obdavia.hospital.patient.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.BloodPressTjBean;
import com.melvarex.base.widget.RecordStateView;

public abstract class BloodPressTjItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until setBloodPressTj assigns it; the views are final and set once in the constructor.
     */
    protected BloodPressTjBean bloodPressTj;
    public final LinearLayout root;
    public final RecordStateView stateView;
    public final TextView textView;
    protected BloodPressTjItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , LinearLayout root, RecordStateView stateView, TextView textView) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.stateView = stateView;
        this.textView = textView;
    }
    public abstract void setBloodPressTj(BloodPressTjBean bloodPressTj);

}
