/*
 * Holds the widgets of a refreshable list page with an empty state: a title bar, a swipe refresh
 * layout around a list, a constraint layout with an icon and a tip text, and two more texts. A
 * subclass resolves them and passes them to the protected constructor, which stores each in a
 * final field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RefreshListBinding2 extends android.databinding.ViewDataBinding {

    public final TextView addText;
    public final TextView extraText;
    public final ImageView emptyIcon;
    public final ZRecyclerView recyclerView;
    public final ConstraintLayout rootConstraint;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView tipsText;
    public final TitleBar titleBar;

    /**
     * The first parameter, the ConstraintLayout, is stored as rootConstraint and is separate from
     * the page root passed as root_.
     */
    protected RefreshListBinding2(DataBindingComponent bindingComponent, View root_, int localFieldCount
       , ConstraintLayout rootConstraint
       , ImageView emptyIcon
       , ZRecyclerView recyclerView
       , SwipeRefreshLayout refreshLayout
       , TitleBar titleBar
       , TextView extraText
       , TextView addText
       , TextView tipsText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.addText = addText;
        this.extraText = extraText;
        this.emptyIcon = emptyIcon;
        this.recyclerView = recyclerView;
        this.rootConstraint = rootConstraint;
        this.refreshLayout = refreshLayout;
        this.tipsText = tipsText;
        this.titleBar = titleBar;
    }

}
