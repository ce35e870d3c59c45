/*
 * Abstract binding base that only exposes a single text view as a public final field, with no data
 * variable or setter.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class BaseTextBinding extends ViewDataBinding{
    // views
    public final TextView text;
    protected BaseTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
