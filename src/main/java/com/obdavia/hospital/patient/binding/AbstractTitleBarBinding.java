/*
 * Holds a final TitleBar reference that a subclass supplies through the protected constructor,
 * while the binding component, root view and tracked field count go to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractTitleBarBinding extends ViewDataBinding {
    protected AbstractTitleBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melvarex.base.widget.TitleBar titleBar
                                     ){
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;

    }
    public final com.melvarex.base.widget.TitleBar titleBar;
}
