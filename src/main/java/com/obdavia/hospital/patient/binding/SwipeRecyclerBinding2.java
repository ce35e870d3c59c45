/*
 * Keeps final references to a ZRecyclerView, a SwipeRefreshLayout and a title bar. It has the same
 * fields as SwipeRecyclerLayoutBinding but is a separate type, so a SwipeRecyclerBindingImpl
 * cannot stand where a SwipeRecyclerLayoutBinding is expected.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class SwipeRecyclerBinding2 extends ViewDataBinding {
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TitleBar titleBar;

    protected SwipeRecyclerBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, 
            ZRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

}
