/*
 * Gives typed access to a title bar, a SwipeRefreshLayout and a ZRecyclerView. The protected
 * constructor forwards the component, root and field count to ViewDataBinding and stores each view
 * unchanged, so a null view stays null.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RecyclerTitleBinding extends android.databinding.ViewDataBinding {

    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TitleBar titleBar;

    protected RecyclerTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ZRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleBar titleBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
