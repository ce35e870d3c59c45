/*
 * Exposes a title bar and two ZRecyclerView lists, each paired by name with a Zebra view, as
 * public final fields. A subclass locates the five views and passes them in once through the
 * constructor, and nothing here changes them afterwards.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class DoubleRecyclerBinding extends ViewDataBinding {
  public final ZRecyclerView firstRecyclerView;

  public final ZRecyclerView secondRecyclerView;

  public final TitleBar titleBar;

  public final Zebra firstZebra;

  public final Zebra secondZebra;

  /**
   * Argument position alone decides which view lands in which field, since both lists and both
   * Zebra views share a type.
   */
  protected DoubleRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ZRecyclerView firstRecyclerView, ZRecyclerView secondRecyclerView, TitleBar titleBar,
      Zebra firstZebra, Zebra secondZebra) {
    super(bindingComponent, root, localFieldCount);
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.titleBar = titleBar;
    this.firstZebra = firstZebra;
    this.secondZebra = secondZebra;
  }
}
