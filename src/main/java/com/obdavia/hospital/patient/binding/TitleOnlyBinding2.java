/*
 * Keeps one final reference, the title bar of a layout. TitleOnlyBindingImpl finds it and passes
 * it to the protected constructor, which forwards the rest to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class TitleOnlyBinding2 extends ViewDataBinding {
    public final TitleBar titleBar;

    protected TitleOnlyBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, 
            TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

}
