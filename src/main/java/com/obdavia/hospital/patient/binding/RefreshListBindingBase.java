/*
 * Holds a refreshable list screen's four views as public final fields, each set once from the
 * views a subclass passes in.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class RefreshListBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView sureText;
    public final TitleBar titleBar;

    /**
     * Arguments are positional: the RecyclerView, then the SwipeRefreshLayout, the TitleBar and
     * the TextView stored as sureText. i is the local observable field count given to
     * ViewDataBinding.
     */
    protected RefreshListBindingBase(DataBindingComponent component, View view, int i, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TitleBar titleBar, TextView textView) {
        super(component, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
        this.sureText = textView;
    }
}
