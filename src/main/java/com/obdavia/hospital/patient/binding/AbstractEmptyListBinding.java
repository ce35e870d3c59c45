/*
 * Exposes the views of a list screen with an empty state as public final fields: a TitleBar, a
 * SwipeRefreshLayout, a ZRecyclerView, a ConstraintLayout, an ImageView and three TextViews. A
 * subclass locates the views and passes them to the protected constructor, which stores each one
 * once.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class  AbstractEmptyListBinding extends ViewDataBinding {

    // views
    public final TitleBar titleBar;
    public final TextView tv1;
    public final ConstraintLayout clEmpty;
    public final ImageView ivIcon;

    /**
     * Subclasses must pass views in this order: clEmpty, ivIcon, rv, srl, titleBar, tv1,
     * tvConsult, tvTips. The three TextView parameters share one type, so a swap would compile and
     * bind the wrong view.
     */
    protected AbstractEmptyListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout clEmpty, ImageView ivIcon, ZRecyclerView rv, SwipeRefreshLayout srl, TitleBar titleBar, TextView tv1, TextView tvConsult, TextView tvTips) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.clEmpty = clEmpty;
        this.ivIcon = ivIcon;
        this.rv = rv;
        this.srl = srl;
        this.titleBar = titleBar;
        this.tv1 = tv1;
        this.tvConsult = tvConsult;
        this.tvTips = tvTips;
    }

    public final ZRecyclerView rv;
    public final SwipeRefreshLayout srl;
    public final TextView tvConsult;
    public final TextView tvTips;

}
