/*
 * Gives one layout's views as final public fields: an ImageView, a TitleBar and three TextViews. A
 * subclass constructor finds each view and passes it in with a localFieldCount. The binding
 * component, root and that count go to the ViewDataBinding base before any field is set, as Java
 * requires of the super call.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class ContactInfoBaseBinding extends android.databinding.ViewDataBinding {

  // views
  public final ImageView icon;

  public final TitleBar titleBar;

  public final TextView tv;

  public final TextView tvKf;

  public final TextView tvTel;

  protected ContactInfoBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView icon
    , TitleBar titleBar
    , TextView tv
    , TextView tvKf
    , TextView tvTel
    ) {
    super(bindingComponent, root, localFieldCount);
      this.icon = icon;
      this.titleBar = titleBar;
      this.tv = tv;
      this.tvKf = tvKf;
      this.tvTel = tvTel;
  }
}
