/*
 * Holds three views of one layout as final public fields: a ZRecyclerView, a SwipeRefreshLayout
 * and a TitleBar. They come from a subclass constructor, which also passes the binding component,
 * root and localFieldCount. The ViewDataBinding base takes those before any field is assigned.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RefreshRecyclerBaseBinding extends android.databinding.ViewDataBinding {

  // views
  public final ZRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TitleBar titleBar;

  protected RefreshRecyclerBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , ZRecyclerView recyclerView
    , SwipeRefreshLayout swipeRefresh
    , TitleBar titleBar
    ) {
    super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefresh;
      this.titleBar = titleBar;
  }
}
