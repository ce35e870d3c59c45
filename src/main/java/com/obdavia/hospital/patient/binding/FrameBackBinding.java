/*
 * Holds the FrameLayout and the back ImageView of a simple screen; the subclass passes them in
 * after mapping the layout, and no data variables are declared.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class FrameBackBinding extends android.databinding.ViewDataBinding {
  public final FrameLayout frameLayout;
  public final ImageView backImage;

  protected FrameBackBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout frameLayout, ImageView backImage) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.backImage = backImage;
  }
}
