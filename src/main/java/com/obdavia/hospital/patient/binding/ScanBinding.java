/*
 * Holds final references to three views of one layout: the root RelativeLayout, a TitleBar and a
 * ZXingView, each set once by the constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvarex.base.qr.ZXingView;
import com.melvarex.base.widget.TitleBar;

public abstract class ScanBinding extends ViewDataBinding {

  public final RelativeLayout rootLayout;
  public final TitleBar titleBar;
  public final ZXingView scanView;

  /**
   * The root layout arrives as an argument and is exposed as a public field, like the other two
   * views.
   */
  protected ScanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, TitleBar titleBar,
      ZXingView scanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.scanView = scanView;
  }
}
