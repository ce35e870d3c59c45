/*
 * Keeps a ZRecyclerView and the SwipeRefreshLayout paired with it as final public fields. A
 * subclass resolves both views and passes them in, list first and refresh layout second. The
 * binding component, root and local field count go straight to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {

    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    protected AbstractRefreshListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ZRecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
