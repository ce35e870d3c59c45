/*
 * Gives typed access to a RecyclerView and a title bar in one layout. A subclass finds both views
 * and passes them in, list first and title bar second, while ViewDataBinding receives the binding
 * component, root and local field count unchanged.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class AbstractRecyclerTitleBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    protected AbstractRecyclerTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , TitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
