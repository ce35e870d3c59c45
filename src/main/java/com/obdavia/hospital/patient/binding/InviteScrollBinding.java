/*
 * Keeps final references to eight views of one layout, among them an ImageView, a MyScrollview, a
 * ZRecyclerView, a SwipeRefreshLayout and a TitleBar, so code uses them as fields. A subclass
 * finds the views and passes them to the protected constructor, which builds the ViewDataBinding
 * base before setting any field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class InviteScrollBinding extends ViewDataBinding {

    public final android.widget.ImageView qrImage;
    public final com.melvarex.base.widget.MyScrollview scrollView;
    public final com.melvarex.base.widget.rv.ZRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final android.widget.TextView inviteDocText;
    public final android.widget.TextView inviteUserText;
    public final android.widget.TextView inviteCodeText;
    /**
     * The three trailing TextView parameters share one type, so passing them in another order
     * would still compile and bind the wrong view to each of inviteDocText, inviteUserText and
     * inviteCodeText.
     */
    protected InviteScrollBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView qrImage
        , com.melvarex.base.widget.MyScrollview scrollView
        , com.melvarex.base.widget.rv.ZRecyclerView recyclerView
        , android.support.v4.widget.SwipeRefreshLayout refreshLayout
        , com.melvarex.base.widget.TitleBar titleBar
        , android.widget.TextView inviteDocText
        , android.widget.TextView inviteUserText
        , android.widget.TextView inviteCodeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.qrImage = qrImage;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.inviteDocText = inviteDocText;
        this.inviteUserText = inviteUserText;
        this.inviteCodeText = inviteCodeText;
    }
}
