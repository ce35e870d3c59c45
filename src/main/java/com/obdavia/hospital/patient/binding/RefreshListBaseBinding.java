/*
 * Exposes a ZRecyclerView, a SwipeRefreshLayout and a TitleBar of a list screen as final fields
 * that a subclass supplies once through the protected constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    // views
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final com.melvarex.base.widget.TitleBar titleBar;

    /**
     * root and localFieldCount go to ViewDataBinding before the three views are stored; each field
     * is assigned only in this constructor.
     */
    protected RefreshListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ZRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, com.melvarex.base.widget.TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
