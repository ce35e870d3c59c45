/*
 * Keeps final, typed references to the views of a message list layout, including a
 * SwipeRefreshLayout and a ZRecyclerView. A subclass supplies every view through the protected
 * constructor. The fields hold them for the binding's lifetime.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class MessageListBaseBinding extends ViewDataBinding {
    public final TextView contentText;
    public final TextView emptyText;
    public final ImageView ivF;
    public final ImageView ivMore;
    public final RelativeLayout rlMore;
    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TitleBar titleBar;

    /**
     * Fields are assigned from parameters by position. The two ImageViews and the two TextViews
     * share a type, so a caller that swaps them still compiles but binds the wrong views.
     */
    protected MessageListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivF, ImageView ivMore, RelativeLayout rlMore, ZRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TitleBar titleBar, TextView contentText, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.ivF = ivF;
        this.ivMore = ivMore;
        this.rlMore = rlMore;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
        this.contentText = contentText;
        this.emptyText = emptyText;
    }
}
