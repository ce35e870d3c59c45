/*
 * Exposes a ZRecyclerView and a SwipeRefreshLayout as public final fields. The protected
 * constructor stores whatever views a subclass passes, so the fields never change afterwards and
 * callers configure both views directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RecyclerSwipeBinding extends ViewDataBinding{

    protected RecyclerSwipeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ZRecyclerView recyclerView, SwipeRefreshLayout refreshLayout){
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    // views
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

}
