/*
 * Keeps final references to a ZRecyclerView, a SwipeRefreshLayout and a TitleBar from one layout,
 * set once by the protected constructor after the ViewDataBinding base is built with the
 * component, root and observed-field count; RefreshRecyclerTitleBindingImpl is the subclass that
 * passes them in.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RefreshRecyclerTitleBinding extends ViewDataBinding {

    public final com.melvarex.base.widget.rv.ZRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final com.melvarex.base.widget.TitleBar titleBar;
    protected RefreshRecyclerTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.melvarex.base.widget.rv.ZRecyclerView recyclerView
        , android.support.v4.widget.SwipeRefreshLayout refreshLayout
        , com.melvarex.base.widget.TitleBar titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
