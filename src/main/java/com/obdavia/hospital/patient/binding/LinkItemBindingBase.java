/*
 * Holds an ImageView exposed as iconImage and a SimpleLinkBean set through the abstract setLink.
 * LinkItemBinding supplies the image from slot 1 and stores the bean without rebinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.obdavia.hospital.patient.bean.SimpleLinkBean;

public abstract class LinkItemBindingBase extends ViewDataBinding {

  public final ImageView iconImage;

  protected SimpleLinkBean link;

  protected LinkItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                ImageView iconImage
  ) {
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;

  }

  public abstract void setLink(SimpleLinkBean link);
}
