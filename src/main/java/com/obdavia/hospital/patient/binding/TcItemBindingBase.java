/*
 * Stores the TcBean for an option binding and leaves setTc abstract. TcItemBinding implements it
 * by marking the bean dirty and requesting a rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.bean.TcBean;

public abstract class TcItemBindingBase extends ViewDataBinding {

    protected TcBean tc;

    protected TcItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
                               ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setTc(TcBean tc);

}
