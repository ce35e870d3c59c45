/*
 * Holds the ZRecyclerView and the TitleBar of a list screen with a title; the subclass supplies
 * both after mapping the layout, and no variables are bound.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RecyclerTitleAltBinding extends android.databinding.ViewDataBinding {
  public final ZRecyclerView recyclerView;
  public final TitleBar titleBar;

  protected RecyclerTitleAltBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, ZRecyclerView recyclerView, TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
