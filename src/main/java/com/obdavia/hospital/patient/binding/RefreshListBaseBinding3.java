/*
 * Holds public final references to a ZRecyclerView and a SwipeRefreshLayout, set once from the
 * subclass constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RefreshListBaseBinding3 extends ViewDataBinding {
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The recycler comes before the refresh layout in the parameter list, the reverse of the slot
     * order used by RefreshListBinding8.
     */
    protected RefreshListBaseBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount, ZRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
