/*
 * Abstract binding base that exposes a RadioGroup, two RadioButtons and a confirm Button as public
 * final fields. They are set once from the views that RadioGroupBinding maps from its layout.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public abstract class RadioGroupBaseBinding extends ViewDataBinding {
  // views
  public final Button confirmButton;
  public final RadioButton radioButton1;
  public final RadioButton radioButton2;
  public final RadioGroup radioGroup;

  /**
   * radioButton1 and radioButton2 share a type, so their argument order alone decides which field
   * gets which button.
   */
  protected RadioGroupBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , Button confirmButton
      , RadioButton radioButton1
      , RadioButton radioButton2
      , RadioGroup radioGroup
  ) {
    super(bindingComponent, root, localFieldCount);
    this.confirmButton = confirmButton;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
  }

}
