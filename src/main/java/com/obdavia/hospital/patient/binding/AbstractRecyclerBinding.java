/*
 * Exposes a ZRecyclerView and a TitleBar as public final fields. A subclass finds both views and
 * passes them to the protected constructor, which stores each once and forwards localFieldCount
 * unchanged to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class  AbstractRecyclerBinding extends ViewDataBinding {

    // views
    public final ZRecyclerView rv;
    public final TitleBar titleBar;

    protected AbstractRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ZRecyclerView rv, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.rv = rv;
        this.titleBar = titleBar;
    }

}
