/*
 * Exposes a searchable list layout's views as public final fields: the search input and its
 * layout, the ZRecyclerView, its SwipeRefreshLayout and the title bar. Screen code uses these
 * fields directly instead of looking views up. A subclass resolves them from the view tree once
 * and passes them in.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {

    // views
    public final EditText etInfo;
    public final RelativeLayout searchLayout;
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TitleBar titleBar;

    /**
     * Parameters are stored in the order given; localFieldCount passes to ViewDataBinding
     * unchanged.
     */
    protected SearchListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText etInfo
            , RelativeLayout searchLayout
            , ZRecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , TitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etInfo = etInfo;
        this.searchLayout = searchLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
