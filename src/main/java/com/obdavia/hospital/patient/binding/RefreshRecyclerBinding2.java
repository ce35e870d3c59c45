/*
 * Keeps final references to a ZRecyclerView, a SwipeRefreshLayout and a TitleBar from one layout;
 * RefreshRecyclerBindingImpl locates them and passes them to the protected constructor, which
 * builds the ViewDataBinding base before setting each field once.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RefreshRecyclerBinding2 extends ViewDataBinding {

    public final com.melvarex.base.widget.rv.ZRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final com.melvarex.base.widget.TitleBar titleBar;
    protected RefreshRecyclerBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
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
