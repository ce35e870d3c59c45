/*
 * Holds final references to eight views of one layout: a Button, a LinearLayout, a TitleBar and
 * five Zebra rows. A subclass resolves them once and passes them in, so screen code reads the
 * fields instead of searching the view tree.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class PayInfoBinding extends ViewDataBinding {

  public final Button payButton;
  public final LinearLayout addressLayout;
  public final TitleBar titleBar;
  public final Zebra ageRow;
  public final Zebra departmentRow;
  public final Zebra mobileRow;
  public final Zebra nameRow;
  public final Zebra sexRow;

  /**
   * The superclass receives the root and local field count first; each argument is then stored
   * unchanged, and a null stays null.
   */
  protected PayInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button payButton, LinearLayout addressLayout, TitleBar titleBar,
      Zebra ageRow, Zebra departmentRow, Zebra mobileRow, Zebra nameRow, Zebra sexRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.addressLayout = addressLayout;
    this.titleBar = titleBar;
    this.ageRow = ageRow;
    this.departmentRow = departmentRow;
    this.mobileRow = mobileRow;
    this.nameRow = nameRow;
    this.sexRow = sexRow;
  }
}
