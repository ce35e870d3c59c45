/*
 * Holds two TextViews, hospitalText and timeText, assigned once in the constructor. It declares no
 * bound variable, so no binding code writes their text.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBindingBase extends ViewDataBinding {

  public final TextView hospitalText;

  public final TextView timeText;

  protected TwoTextBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               TextView hospitalText, TextView timeText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.hospitalText = hospitalText;
    this.timeText = timeText;

  }

}
