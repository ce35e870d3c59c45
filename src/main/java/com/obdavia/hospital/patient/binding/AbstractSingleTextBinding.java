/*
 * Holds one final TextView reference, set by a subclass through the protected constructor after
 * the binding component, root view and tracked field count reach ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {
    protected AbstractSingleTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView text
                                     ){
        super(bindingComponent, root, localFieldCount);
        this.text = text;

    }
    public final android.widget.TextView text;
}
