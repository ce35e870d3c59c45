/*
 * Holds five views of one layout as final public fields: an ImageView, a FrameLayout, a
 * ZRecyclerView, a SwipeRefreshLayout and a TitleBar. The subclass constructor supplies them, cast
 * from the mapped slots, together with the binding component, root and localFieldCount. The
 * ViewDataBinding base takes those before the fields are assigned.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class FabRefreshListBaseBinding extends android.databinding.ViewDataBinding {

  // views
  public final ImageView fab;

  public final FrameLayout listPlayContainer;

  public final ZRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TitleBar titleBar;

  protected FabRefreshListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView fab
    , FrameLayout listPlayContainer
    , ZRecyclerView recyclerView
    , SwipeRefreshLayout swipeRefresh
    , TitleBar titleBar
    ) {
    super(bindingComponent, root, localFieldCount);
      this.fab = fab;
      this.listPlayContainer = listPlayContainer;
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefresh;
      this.titleBar = titleBar;
  }
}
