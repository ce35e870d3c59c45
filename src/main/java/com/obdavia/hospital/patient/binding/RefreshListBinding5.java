/*
 * Exposes a refreshable list layout's ZRecyclerView, SwipeRefreshLayout and title bar as public
 * final fields. They are set once by a subclass that has found them in the view tree.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RefreshListBinding5 extends ViewDataBinding {

    // views
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TitleBar titleBar;

    /**
     * Stores the given views as they are; localFieldCount goes straight to ViewDataBinding.
     */
    protected RefreshListBinding5(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ZRecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , TitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
