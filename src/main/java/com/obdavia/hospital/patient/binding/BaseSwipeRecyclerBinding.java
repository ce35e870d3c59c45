/*
 * Holds the two views shared by a swipe-to-refresh list screen, a ZRecyclerView and a
 * SwipeRefreshLayout. A concrete binding's constructor hands them in once, and callers read them
 * through public final fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class BaseSwipeRecyclerBinding extends ViewDataBinding {
    // views
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    protected BaseSwipeRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ZRecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
