/*
 * Holds the three views of a refreshable list screen, a title bar, a SwipeRefreshLayout and a
 * ZRecyclerView, as public final fields that callers use directly. The concrete subclass finds the
 * views and passes them in, and localFieldCount goes on to ViewDataBinding unchanged.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class ConstraintRefreshBaseBinding extends ViewDataBinding {

    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TitleBar titleBar;

    protected ConstraintRefreshBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ZRecyclerView recyclerView
            , SwipeRefreshLayout swipeRefreshLayout
            , TitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
    }

}
