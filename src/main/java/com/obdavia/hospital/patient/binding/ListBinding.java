/*
 * Holds a title bar and an ARecyclerView list as public final fields, set once by a subclass
 * through the constructor, so a list screen has typed access to both views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ARecyclerView;

public abstract class ListBinding extends ViewDataBinding {
  public final ARecyclerView recyclerView;

  public final TitleBar titleBar;

  protected ListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ARecyclerView recyclerView, TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
