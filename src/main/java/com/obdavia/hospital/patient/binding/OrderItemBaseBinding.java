/*
 * Base for an order row. It exposes the root LinearLayout and five text views, including aView, as
 * public final fields supplied by the subclass constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class OrderItemBaseBinding extends ViewDataBinding {


    /**
     * Unlike the other row bases here, the root layout is public, so callers can reach the row
     * container directly.
     */
    public final LinearLayout rootLayout;
    public final TextView aView;
    public final TextView dateView;
    public final TextView orderView;
    public final TextView payStateView;
    public final TextView stateView;

    protected OrderItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout, TextView aView, TextView dateView, TextView orderView
            , TextView payStateView, TextView stateView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.aView = aView;
        this.dateView = dateView;
        this.orderView = orderView;
        this.payStateView = payStateView;
        this.stateView = stateView;
    }
}
