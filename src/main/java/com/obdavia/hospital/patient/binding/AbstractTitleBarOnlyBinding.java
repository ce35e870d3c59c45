/*
 * Holds only a final TitleBar reference, set once from the constructor argument after
 * ViewDataBinding receives the binding component, root view and tracked field count.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractTitleBarOnlyBinding extends ViewDataBinding {
    protected AbstractTitleBarOnlyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melvarex.base.widget.TitleBar titleBar
                                     ){
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }
    public final com.melvarex.base.widget.TitleBar titleBar;
}
