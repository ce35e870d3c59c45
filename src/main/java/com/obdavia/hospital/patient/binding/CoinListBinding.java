/*
 * Exposes the widgets of a coin list screen as final fields: a title bar, a summary area with an
 * icon and a total, three filter texts, and a refreshable list. A subclass resolves the nine views
 * and passes them to the protected constructor, which assigns each field once.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class CoinListBinding extends android.databinding.ViewDataBinding {

    public final TextView allText;
    public final TextView incomeText;
    public final ImageView iconImage;
    public final ZRecyclerView recyclerView;
    public final TextView outcomeText;
    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout detailLayout;
    public final TextView totalCoinText;
    public final TitleBar titleBar;

    /**
     * The nine parameters do not follow the field declaration order, so a subclass must pass them
     * by position in this list; for example, the SwipeRefreshLayout is fourth.
     */
    protected CoinListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
       , ImageView iconImage
       , RelativeLayout detailLayout
       , ZRecyclerView recyclerView
       , SwipeRefreshLayout refreshLayout
       , TitleBar titleBar
       , TextView allText
       , TextView incomeText
       , TextView outcomeText
       , TextView totalCoinText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.allText = allText;
        this.incomeText = incomeText;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.outcomeText = outcomeText;
        this.refreshLayout = refreshLayout;
        this.detailLayout = detailLayout;
        this.totalCoinText = totalCoinText;
        this.titleBar = titleBar;
    }

}
