/*
 * Holds final references to two views of one layout, a LinearLayout and a TitleBar, set once by
 * the constructor for screen code to read.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.melvarex.base.widget.TitleBar;

public abstract class WrapperBinding extends ViewDataBinding {

  public final LinearLayout wrapperLayout;
  public final TitleBar titleBar;

  protected WrapperBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout wrapperLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wrapperLayout = wrapperLayout;
    this.titleBar = titleBar;
  }
}
