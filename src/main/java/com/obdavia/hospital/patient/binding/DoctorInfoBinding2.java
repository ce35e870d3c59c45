/*
 * Base type for a doctor detail screen: it exposes the avatar and TitleBar views and declares
 * setDoctor, which a subclass uses to receive the UnionDoctor it shows.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.bean.UnionDoctor;
import com.melvarex.base.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorInfoBinding2 extends android.databinding.ViewDataBinding {
  public final CircleImageView avatar;
  public final TitleBar titleBar;

  /**
   * Written by the subclass's setDoctor and read when the bindings run.
   */
  protected UnionDoctor doctor;

  protected DoctorInfoBinding2(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, CircleImageView avatar, TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.titleBar = titleBar;
  }

  public abstract void setDoctor(UnionDoctor doctor);
}
