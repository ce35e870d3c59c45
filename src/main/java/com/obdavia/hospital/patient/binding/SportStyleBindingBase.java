/*
 * Stores a SportStyleBean for a row binding and leaves setSportStyle abstract.
 * SportStyleItemBinding implements it by marking the bean dirty and scheduling a rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.bean.SportStyleBean;

public abstract class SportStyleBindingBase extends ViewDataBinding {

    protected SportStyleBean sportStyle;

    protected SportStyleBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
                                   ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setSportStyle(SportStyleBean sportStyle);

}
