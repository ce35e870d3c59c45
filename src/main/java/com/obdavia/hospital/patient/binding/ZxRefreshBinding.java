/*
 * Exposes a TextView, a ZRecyclerView and a SwipeRefreshLayout from one layout as final fields.
 * The protected constructor passes the binding component, root and local field count to
 * ViewDataBinding, then only stores the three views its subclass supplies.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class ZxRefreshBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    protected ZxRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView emptyText, ZRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
