/*
 * Holds a single TitleBar as a public final field, set once by a subclass through the constructor
 * and read directly by callers afterwards.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class TitleBarBinding2 extends ViewDataBinding {
  public final TitleBar titleBar;

  protected TitleBarBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
  }
}
