/*
 * Exposes a RecyclerView and a TitleBar as final fields, filled once by a subclass through the
 * protected constructor, which first hands root and localFieldCount to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final com.melvarex.base.widget.TitleBar titleBar;

    /**
     * Both views are stored as given, and each field is set only here.
     */
    protected RecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView,    com.melvarex.base.widget.TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
