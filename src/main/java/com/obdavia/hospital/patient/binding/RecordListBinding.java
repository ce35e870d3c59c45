/*
 * Exposes eleven views of one screen layout as public final fields of a ViewDataBinding. These are
 * three RecordStateView instances, a ZRecyclerView, a SwipeRefreshLayout, a TitleBar, four
 * TextViews and a ReadMoreTextView. Subclasses map the inflated tree and pass the views to the
 * protected constructor. No bindable variable is declared, so callers set every view themselves.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.melvarex.base.widget.RecordStateView;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RecordListBinding extends android.databinding.ViewDataBinding {

    public final RecordStateView emptyStateView;
    public final RecordStateView errorStateView;
    public final RecordStateView loadingStateView;
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TitleBar titleBar;
    public final TextView countText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView statusText;
    public final ReadMoreTextView descriptionText;

    /**
     * The three state views share one type, as do the four plain TextViews, so swapping two of
     * them in a call still compiles. Only the parameter position decides which field each view
     * lands in.
     */
    protected RecordListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RecordStateView emptyStateView
            , RecordStateView errorStateView
            , RecordStateView loadingStateView
            , ZRecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , TitleBar titleBar
            , TextView countText
            , TextView nameText
            , TextView dateText
            , TextView statusText
            , ReadMoreTextView descriptionText) {
        super(bindingComponent, root_, localFieldCount);
        this.emptyStateView = emptyStateView;
        this.errorStateView = errorStateView;
        this.loadingStateView = loadingStateView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.countText = countText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
    }
}
