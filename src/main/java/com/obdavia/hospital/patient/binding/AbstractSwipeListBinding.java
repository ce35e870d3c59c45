/*
 * Exposes a ZRecyclerView, a SwipeRefreshLayout and a TitleBar as public final fields. The
 * protected constructor assigns each field once from views a subclass has already located, in the
 * order rv, srl, titleBar. localFieldCount goes unchanged to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class  AbstractSwipeListBinding extends ViewDataBinding {

    // views
    public final SwipeRefreshLayout srl;
    public final TitleBar titleBar;

    protected AbstractSwipeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ZRecyclerView rv, SwipeRefreshLayout srl, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.rv = rv;
        this.srl = srl;
        this.titleBar = titleBar;
    }

    public final ZRecyclerView rv;

}
