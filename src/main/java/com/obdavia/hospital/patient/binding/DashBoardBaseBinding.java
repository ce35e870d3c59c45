/*
 * Exposes four views of one layout as final public fields: a DashBoardView, a TitleBar and two
 * TextViews. They are assigned once from the subclass constructor's arguments, after the binding
 * component, root and localFieldCount have gone to the ViewDataBinding base.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.DashBoardView;
import com.melvarex.base.widget.TitleBar;

public abstract class DashBoardBaseBinding extends android.databinding.ViewDataBinding {

  // views
  public final DashBoardView dashBoard;

  public final TitleBar titleBar;

  public final TextView tvTips;

  public final TextView tvValue;

  protected DashBoardBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , DashBoardView dashBoard
    , TitleBar titleBar
    , TextView tvTips
    , TextView tvValue
    ) {
    super(bindingComponent, root, localFieldCount);
      this.dashBoard = dashBoard;
      this.titleBar = titleBar;
      this.tvTips = tvTips;
      this.tvValue = tvValue;
  }
}
