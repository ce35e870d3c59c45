/*
 * Holds final references to six views of one layout: a RelativeLayout, a ZRecyclerView, a
 * SwipeRefreshLayout, a TitleBar and two TextViews. A subclass resolves them once so screen code
 * can use these fields instead of view lookups.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

  public final RelativeLayout emptyLayout;
  public final ZRecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  public final TitleBar titleBar;
  public final TextView goText;
  public final TextView qyText;

  /**
   * Stores each view exactly as passed after the superclass constructor runs. No argument is
   * checked for null.
   */
  protected RecyclerListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout emptyLayout, ZRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TitleBar titleBar, TextView goText, TextView qyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.goText = goText;
    this.qyText = qyText;
  }
}
