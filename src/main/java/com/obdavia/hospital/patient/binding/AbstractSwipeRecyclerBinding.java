/*
 * Holds a TitleBar, a ZRecyclerView and a SwipeRefreshLayout in public final fields. The protected
 * constructor takes them in the order rv, srl, titleBar, whatever order the fields are declared
 * in, and forwards the component, root and localFieldCount to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class  AbstractSwipeRecyclerBinding extends ViewDataBinding {

    // views
    public final TitleBar titleBar;
    public final ZRecyclerView rv;

    protected AbstractSwipeRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ZRecyclerView rv, SwipeRefreshLayout srl, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.rv = rv;
        this.srl = srl;
        this.titleBar = titleBar;
    }

    public final SwipeRefreshLayout srl;

}
