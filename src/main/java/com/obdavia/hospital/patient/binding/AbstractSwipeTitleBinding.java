/*
 * Exposes a SwipeRefreshLayout, a TitleBar and a ZRecyclerView as public final fields. A subclass
 * supplies the located views to the protected constructor in the order rv, srl, titleBar, and each
 * field is assigned exactly once there.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class  AbstractSwipeTitleBinding extends ViewDataBinding {

    // views
    public final SwipeRefreshLayout srl;
    public final TitleBar titleBar;

    protected AbstractSwipeTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ZRecyclerView rv, SwipeRefreshLayout srl, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.rv = rv;
        this.srl = srl;
        this.titleBar = titleBar;
    }

    public final ZRecyclerView rv;

}
