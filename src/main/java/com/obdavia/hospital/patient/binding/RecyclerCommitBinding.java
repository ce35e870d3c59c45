/*
 * Holds the views of a list screen with pull-to-refresh: a title bar, a SwipeRefreshLayout, an
 * ARecyclerView, a commit LinearLayout and a commit Button. Each field is final and is set once
 * from the protected constructor, which first forwards the component, root and observed field
 * count to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ARecyclerView;

public abstract class RecyclerCommitBinding extends android.databinding.ViewDataBinding {

    public final ARecyclerView recyclerView;
    public final Button commitButton;
    public final LinearLayout commitLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final TitleBar titleBar;

    protected RecyclerCommitBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ARecyclerView recyclerView, Button commitButton, LinearLayout commitLayout, SwipeRefreshLayout refreshLayout
        , TitleBar titleBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.commitButton = commitButton;
        this.commitLayout = commitLayout;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
