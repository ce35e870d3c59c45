/*
 * Keeps final references to a ZRecyclerView, a SwipeRefreshLayout and a TitleBar from one layout,
 * assigned once in the protected constructor after ViewDataBinding is built;
 * RefreshRecyclerSwipeBindingImpl supplies the views it finds under the ids rv, srl and title_bar.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RefreshRecyclerSwipeBinding extends ViewDataBinding {

    public final com.melvarex.base.widget.rv.ZRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final com.melvarex.base.widget.TitleBar titleBar;
    protected RefreshRecyclerSwipeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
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
