/*
 * Abstract binding for a list screen. It holds a ZRecyclerView and a plain RecyclerView, a
 * SwipeRefreshLayout, a TitleBar and five text views, all fixed by the constructor and exposed as
 * final fields. It declares no bound variable, so a subclass only locates views, and nothing here
 * fills the list or the texts.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class ListBinding4 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView actionView;
    public final TextView emptyTextView;
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleTextView;
    public final SwipeRefreshLayout refreshLayout;
    public final ZRecyclerView zRecyclerView;

    /**
     * Arguments must come in this order, since each is stored by position: the two recyclers, the
     * refresh layout, the title bar, then the title, subtitle, footer, empty and action texts.
     */
    protected ListBinding4(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ZRecyclerView zRecyclerView
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , TitleBar titleBar
            , TextView titleTextView
            , TextView subtitleView
            , TextView footerView
            , TextView emptyTextView
            , TextView actionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.zRecyclerView = zRecyclerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;


        this.titleBar = titleBar;
        this.titleTextView = titleTextView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.emptyTextView = emptyTextView;
        this.actionView = actionView;
    }

}
