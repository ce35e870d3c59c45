/*
 * Abstract binding that only holds four text views, named first to fourth, as final fields. It has
 * no bound variable, and nothing here writes to the views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemTextBinding extends ViewDataBinding {

    public final TextView firstView;
    public final TextView fourthView;
    public final TextView secondView;
    public final TextView thirdView;

    protected ItemTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView firstView
            , TextView secondView
            , TextView thirdView
            , TextView fourthView
    ) {
        // localFieldCount is handed to ViewDataBinding as the number of observable fields it
        // tracks; the other arguments are only stored.
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

}
