/*
 * Exposes a TitleBar, a SwipeRefreshLayout and an rv field as public final fields. Unlike the
 * other swipe bindings in this package, rv is typed as the support-library RecyclerView rather
 * than ZRecyclerView, so callers get only RecyclerView methods. The protected constructor stores
 * each view once.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class  AbstractRecyclerViewBinding extends ViewDataBinding {

    // views
    public final TitleBar titleBar;
    public final SwipeRefreshLayout srl;

    protected AbstractRecyclerViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView rv, SwipeRefreshLayout srl, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.rv = rv;
        this.srl = srl;
        this.titleBar = titleBar;
    }

    public final RecyclerView rv;

}
