/*
 * Holds typed references to the views of an order list screen: the TitleBar, the name and order
 * text views, a time row with its date text, a jz row with its text, and a RecyclerView. The
 * subclass constructor supplies all of them, and no variables are declared.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class OrderListBinding2 extends android.databinding.ViewDataBinding {
  public final LinearLayout jzLayout;
  public final LinearLayout timeLayout;
  public final RecyclerView recyclerView;
  public final TitleBar titleBar;
  public final TextView dateView;
  public final TextView jzView;
  public final TextView nameView;
  public final TextView orderView;

  /**
   * The parameter order differs from the slot order in the subclass's id map, so each cast view
   * must be passed to its matching parameter.
   */
  protected OrderListBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout jzLayout, LinearLayout timeLayout, RecyclerView recyclerView,
      TitleBar titleBar, TextView dateView, TextView jzView, TextView nameView,
      TextView orderView) {
    super(bindingComponent, root, localFieldCount);
    this.jzLayout = jzLayout;
    this.timeLayout = timeLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.dateView = dateView;
    this.jzView = jzView;
    this.nameView = nameView;
    this.orderView = orderView;
  }
}
