/*
 * Holds final references to a ZRecyclerView, its SwipeRefreshLayout and a TitleBar. A subclass
 * passes them in that order to the protected constructor, which forwards the binding component,
 * root view and tracked field count to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractTitleRecyclerListBinding extends ViewDataBinding {
    protected AbstractTitleRecyclerListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melvarex.base.widget.rv.ZRecyclerView rv, android.support.v4.widget.SwipeRefreshLayout srl, com.melvarex.base.widget.TitleBar titleBar
                                     ){
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = rv;
        this.refreshLayout = srl;
        this.titleBar = titleBar;

    }
    public final com.melvarex.base.widget.rv.ZRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final com.melvarex.base.widget.TitleBar titleBar;
}
