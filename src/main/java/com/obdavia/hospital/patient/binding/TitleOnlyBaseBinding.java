/*
 * Exposes a single TitleBar as a final field, set once by a subclass through the protected
 * constructor after root and localFieldCount reach ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TitleOnlyBaseBinding extends ViewDataBinding {

    // views
    public final com.melvarex.base.widget.TitleBar titleBar;

    protected TitleOnlyBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        com.melvarex.base.widget.TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }
}
