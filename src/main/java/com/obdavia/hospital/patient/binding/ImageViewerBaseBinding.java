/*
 * Abstract binding base that exposes one SubsamplingScaleImageView as a public final field.
 * ImageViewerBinding passes in the view mapped from the id iv, along with a local field count of
 * 0.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ImageViewerBaseBinding extends ViewDataBinding {
  // views
  public final SubsamplingScaleImageView imageView;

  protected ImageViewerBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount
      , SubsamplingScaleImageView imageView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }

}
