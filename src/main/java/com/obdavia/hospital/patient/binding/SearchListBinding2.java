/*
 * Keeps final references to six views of one layout, an EditText, a RelativeLayout, a
 * ZRecyclerView, a SwipeRefreshLayout, a TitleBar and a TextView, so code uses them as fields.
 * SearchListBindingImpl2 finds them and passes them to the protected constructor, which builds the
 * ViewDataBinding base and then sets each field once.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SearchListBinding2 extends ViewDataBinding {

    public final android.widget.EditText searchInput;
    public final android.widget.RelativeLayout searchBar;
    public final com.melvarex.base.widget.rv.ZRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final android.widget.TextView emptyText;
    protected SearchListBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText searchInput
        , android.widget.RelativeLayout searchBar
        , com.melvarex.base.widget.rv.ZRecyclerView recyclerView
        , android.support.v4.widget.SwipeRefreshLayout refreshLayout
        , com.melvarex.base.widget.TitleBar titleBar
        , android.widget.TextView emptyText
        ) {
        // localFieldCount is handed to ViewDataBinding unchanged; SearchListBindingImpl2 passes 0.
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.searchBar = searchBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
    }
}
