/*
 * Keeps final references to five views of one layout (an ARecyclerView, a Button, a
 * SwipeRefreshLayout, a TitleBar and a TextView) so code reaches them as fields rather than by
 * lookup. A subclass locates the views and passes them to the protected constructor, which builds
 * the ViewDataBinding base first and then sets each field once.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActionListBinding extends ViewDataBinding {

    public final com.melvarex.base.widget.rv.ARecyclerView recyclerView;
    public final android.widget.Button actionButton;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final android.widget.TextView emptyText;
    protected ActionListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.melvarex.base.widget.rv.ARecyclerView recyclerView
        , android.widget.Button actionButton
        , android.support.v4.widget.SwipeRefreshLayout refreshLayout
        , com.melvarex.base.widget.TitleBar titleBar
        , android.widget.TextView emptyText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
    }
}
