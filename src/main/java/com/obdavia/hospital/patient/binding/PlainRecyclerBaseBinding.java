/*
 * Holds three views of one layout as final public fields: an android RecyclerView, a
 * SwipeRefreshLayout and a TitleBar. A subclass constructor supplies them with the binding
 * component, root and localFieldCount. The ViewDataBinding base receives those three first, and
 * then each field is set once.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class PlainRecyclerBaseBinding extends android.databinding.ViewDataBinding {

  // views
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TitleBar titleBar;

  protected PlainRecyclerBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , RecyclerView recyclerView
    , SwipeRefreshLayout swipeRefresh
    , TitleBar titleBar
    ) {
    super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefresh;
      this.titleBar = titleBar;
  }
}
