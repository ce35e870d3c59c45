/*
 * Abstract binding base that stores a ZRecyclerView and a SwipeRefreshLayout as public final
 * fields. SwipeRecyclerLinearBinding supplies both from its mapped views, taking the
 * SwipeRefreshLayout from the id srl and the list from the id rv.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class BaseSwipeRecyclerLinearBinding extends ViewDataBinding {
    // views
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    protected BaseSwipeRecyclerLinearBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ZRecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
