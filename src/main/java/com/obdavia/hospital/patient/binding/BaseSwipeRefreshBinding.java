/*
 * Abstract binding base that holds a ZRecyclerView and a SwipeRefreshLayout as public final
 * fields. SwipeRefreshRecyclerBinding fills them from the views with ids swipe_refresh and rv, and
 * callers reach both views through these fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class BaseSwipeRefreshBinding extends ViewDataBinding {
    // views
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    protected BaseSwipeRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ZRecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
