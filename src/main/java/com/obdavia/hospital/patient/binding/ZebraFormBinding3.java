/*
 * Holds the views of a form screen: a TitleBar, Zebra rows for name, type, time, address and
 * mobile, a remark text view and a change-hospital text view. The subclass supplies all of them
 * after mapping the layout, and no variables are bound.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class ZebraFormBinding3 extends android.databinding.ViewDataBinding {
  public final TitleBar titleBar;
  public final TextView changeHospitalView;
  public final TextView remarkView;
  public final Zebra addressZebra;
  public final Zebra mobileZebra;
  public final Zebra nameZebra;
  public final Zebra timeZebra;
  public final Zebra typeZebra;

  /**
   * The parameter order is not the layout order: the title bar and the two text views come before
   * the Zebra rows.
   */
  protected ZebraFormBinding3(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TitleBar titleBar, TextView changeHospitalView, TextView remarkView, Zebra addressZebra,
      Zebra mobileZebra, Zebra nameZebra, Zebra timeZebra, Zebra typeZebra) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.changeHospitalView = changeHospitalView;
    this.remarkView = remarkView;
    this.addressZebra = addressZebra;
    this.mobileZebra = mobileZebra;
    this.nameZebra = nameZebra;
    this.timeZebra = timeZebra;
    this.typeZebra = typeZebra;
  }
}
