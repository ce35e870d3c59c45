/*
 * Base binding for a screen made of a TitleBar, a SwipeRefreshLayout and a ZRecyclerView, exposed
 * as public final fields for screen code to configure. It binds no data variable; a subclass hands
 * the three views in through the constructor in the order recyclerView, refreshLayout, titleBar.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

/**
 * 刷新控件
 */
public abstract class RecyclerRefreshBinding5 extends ViewDataBinding {

    @NonNull
    public final ZRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    protected RecyclerRefreshBinding5(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      ZRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
