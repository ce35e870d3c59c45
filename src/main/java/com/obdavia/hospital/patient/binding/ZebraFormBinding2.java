/*
 * Exposes a form screen's button, title bar and six Zebra views as public final fields, set once
 * by a subclass through the constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class ZebraFormBinding2 extends ViewDataBinding {
  public final Button button;

  public final TitleBar titleBar;

  public final Zebra leftZebra;

  public final Zebra rightZebra;

  public final Zebra topZebra;

  public final Zebra bottomZebra;

  public final Zebra centerZebra;

  public final Zebra footerZebra;

  /**
   * Six consecutive Zebra arguments share one type, so their order alone ties each view to
   * leftZebra, rightZebra, topZebra, bottomZebra, centerZebra or footerZebra. A swap compiles
   * silently.
   */
  protected ZebraFormBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button button, TitleBar titleBar, Zebra leftZebra, Zebra rightZebra, Zebra topZebra,
      Zebra bottomZebra, Zebra centerZebra, Zebra footerZebra) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.titleBar = titleBar;
    this.leftZebra = leftZebra;
    this.rightZebra = rightZebra;
    this.topZebra = topZebra;
    this.bottomZebra = bottomZebra;
    this.centerZebra = centerZebra;
    this.footerZebra = footerZebra;
  }
}
