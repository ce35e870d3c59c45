/*
 * Holds a ZRecyclerView, a SwipeRefreshLayout and a TitleBar as final fields. They are set once by
 * a protected constructor that first forwards the component, root and observed field count to
 * ViewDataBinding, and any subclass supplies the views in that order.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RecyclerRefreshBinding2 extends android.databinding.ViewDataBinding {

    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TitleBar titleBar;

    protected RecyclerRefreshBinding2(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ZRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleBar titleBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
