/*
 * Abstract binding base that holds a ZRecyclerView, a SwipeRefreshLayout and a TitleBar as public
 * final fields. A subclass constructor sets them once and also passes the binding component, the
 * root view and the local field count on to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class TitleSwipeRecyclerBinding extends ViewDataBinding {
  // views
  public final ZRecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public final TitleBar titleBar;

  protected TitleSwipeRecyclerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount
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
