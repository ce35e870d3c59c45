/*
 * Declares the views and drug bean shared by drug row bindings: six TextViews fixed at
 * construction and a LmjDrugBean that subclasses bind through setDrug.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.LmjDrugBean;

public abstract class DrugItemBindingBase extends ViewDataBinding {

  public final TextView labelText;

  public final TextView altLabelText;

  public final TextView specText;

  public final TextView unitText;

  public final TextView nameText;

  public final TextView priceText;

  protected LmjDrugBean drug;

  protected DrugItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                TextView labelText, TextView altLabelText, TextView specText,
                                TextView unitText, TextView nameText, TextView priceText
  ) {
    // localFieldCount sizes ViewDataBinding's observable-field tracking, and DrugItemBinding2
    // passes 0.
    super(bindingComponent, root, localFieldCount);
    this.labelText = labelText;
    this.altLabelText = altLabelText;
    this.specText = specText;
    this.unitText = unitText;
    this.nameText = nameText;
    this.priceText = priceText;

  }

  /**
   * DrugItemBinding2 implements this by storing the drug, setting dirty bit 0x1 and requesting a
   * rebind.
   */
  public abstract void setDrug(LmjDrugBean drug);
}
