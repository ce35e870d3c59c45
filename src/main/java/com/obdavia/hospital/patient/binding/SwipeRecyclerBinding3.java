/*
 * Holds a ZRecyclerView, the SwipeRefreshLayout around it and a TitleBar for a refreshable list
 * screen. The subclass supplies them after mapping the layout, and no data variables are declared.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class SwipeRecyclerBinding3 extends android.databinding.ViewDataBinding {
  public final ZRecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public final TitleBar titleBar;

  protected SwipeRecyclerBinding3(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, ZRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }
}
