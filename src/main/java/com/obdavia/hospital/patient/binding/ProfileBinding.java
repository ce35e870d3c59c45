/*
 * Holds the views of a profile screen: a circular avatar inside a portrait layout, a TitleBar, and
 * Zebra rows for name and gender. The subclass constructor supplies them after mapping the layout,
 * and no variables are bound.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding extends android.databinding.ViewDataBinding {
  public final CircleImageView avatar;
  public final RelativeLayout portraitLayout;
  public final TitleBar titleBar;
  public final Zebra genderZebra;
  public final Zebra nameZebra;

  /**
   * genderZebra comes before nameZebra in this parameter list.
   */
  protected ProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      CircleImageView avatar, RelativeLayout portraitLayout, TitleBar titleBar, Zebra genderZebra,
      Zebra nameZebra) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.portraitLayout = portraitLayout;
    this.titleBar = titleBar;
    this.genderZebra = genderZebra;
    this.nameZebra = nameZebra;
  }
}
