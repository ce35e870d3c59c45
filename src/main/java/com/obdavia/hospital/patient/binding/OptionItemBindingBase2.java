/*
 * Holds the container LinearLayout, RadioButton and name TextView of an option row, all fixed at
 * construction, and the OptionValue bound through setOption. OptionItemBinding2 passes the views
 * in this constructor order from slots 0, 2 and 1.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.OptionValue;

public abstract class OptionItemBindingBase2 extends ViewDataBinding {

  public final LinearLayout container;

  public final RadioButton radioButton;

  public final TextView nameText;

  protected OptionValue option;

  protected OptionItemBindingBase2(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   LinearLayout container, RadioButton radioButton, TextView nameText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.radioButton = radioButton;
    this.nameText = nameText;

  }

  public abstract void setOption(OptionValue option);
}
