/*
 * Holds typed references to seven views of a list layout: a TitleBar, a SwipeRefreshLayout, a
 * ZRecyclerView, a RelativeLayout and three TextViews. OrderListBindingImpl2 finds the views and
 * passes them once to the protected constructor, which stores each in a final field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class OrderListBinding3 extends ViewDataBinding {
    public final RelativeLayout emptyLayout;
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TitleBar titleBar;
    public final TextView cxText;
    public final TextView goText;
    public final TextView qyText;

    /**
     * The parameter order must match OrderListBindingImpl2's casts. The three TextViews share a
     * type, so swapping them would compile but assign each field the wrong view.
     */
    protected OrderListBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout emptyLayout
            , ZRecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , TitleBar titleBar
            , TextView cxText
            , TextView goText
            , TextView qyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.cxText = cxText;
        this.goText = goText;
        this.qyText = qyText;
    }

}
