/*
 * Holds the RecyclerView, its SwipeRefreshLayout and the TitleBar of a pull-to-refresh list
 * screen. The subclass passes them in after the layout is mapped, and no data variables are
 * declared.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class SwipeListBinding2 extends android.databinding.ViewDataBinding {
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public final TitleBar titleBar;

  /**
   * The list field is typed as the support library RecyclerView, not ZRecyclerView.
   */
  protected SwipeListBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }
}
