/*
 * Abstract binding for a layout with two text views, one for a date and one for a week, which a
 * subclass constructor hands in and which are then exposed as final public fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class DateBinding extends ViewDataBinding {

    public final TextView dateView;
    public final TextView weekView;

    protected DateBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView dateView
            , TextView weekView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateView;
        this.weekView = weekView;
    }

}
