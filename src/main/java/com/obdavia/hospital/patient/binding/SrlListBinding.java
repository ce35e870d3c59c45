/*
 * Exposes a ZRecyclerView and a SwipeRefreshLayout of one layout as final fields. The protected
 * constructor passes the binding component, root and local field count up, then stores the two
 * views its subclass supplies.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class SrlListBinding extends ViewDataBinding {
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    protected SrlListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ZRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
