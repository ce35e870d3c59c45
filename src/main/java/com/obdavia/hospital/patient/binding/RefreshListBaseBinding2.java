/*
 * Holds final references to a TitleBar, a SwipeRefreshLayout and a ZRecyclerView. A subclass sets
 * them once through the protected constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RefreshListBaseBinding2 extends ViewDataBinding {
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TitleBar titleBar;

    /**
     * Every parameter has a distinct type, so a misordered argument fails to compile instead of
     * miswiring a field.
     */
    protected RefreshListBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, ZRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
    }
}
