/*
 * Holds a title bar and a ZRecyclerView list as public final fields. They are set once through the
 * constructor by a subclass that has already found both views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final ZRecyclerView recyclerView;

  public final TitleBar titleBar;

  protected RecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ZRecyclerView recyclerView, TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
