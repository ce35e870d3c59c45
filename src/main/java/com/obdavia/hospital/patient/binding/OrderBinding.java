/*
 * Abstract binding for an order item. It holds a root LinearLayout and eight text views (aView,
 * consult, cost, name, order number, order state, order type and time), fixed by the constructor
 * and exposed as final fields. No bound variable is declared, so this class only gives access to
 * the views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class OrderBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView aView;
    public final TextView consultView;
    public final TextView costView;
    public final TextView nameView;
    public final TextView orderNumView;
    public final TextView orderStateView;
    public final TextView orderTypeView;
    public final TextView timeView;

    /**
     * The subclass passes its root layout here, so rootLayout is a base field rather than a
     * private field of the implementation.
     */
    protected OrderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , TextView aView
            , TextView consultView
            , TextView costView
            , TextView nameView
            , TextView orderNumView
            , TextView orderStateView
            , TextView orderTypeView
            , TextView timeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.aView = aView;
        this.consultView = consultView;
        this.costView = costView;
        this.nameView = nameView;
        this.orderNumView = orderNumView;
        this.orderStateView = orderStateView;
        this.orderTypeView = orderTypeView;
        this.timeView = timeView;
    }

}
