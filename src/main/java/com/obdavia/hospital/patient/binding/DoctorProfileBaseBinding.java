/*
 * Holds ten views of one layout as final public fields: a header LinearLayout, a CircleImageView,
 * a TabLayout, a TitleBar, five TextViews and a ViewPager. The subclass constructor passes them in
 * with the binding component, root and localFieldCount, and the ViewDataBinding base is set up
 * first. Because the fields are final, each binding keeps the views it was built with.
 */
package com.obdavia.hospital.patient.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorProfileBaseBinding extends android.databinding.ViewDataBinding {

  // views
  public final LinearLayout headLinear;

  public final CircleImageView ivHead;

  public final TabLayout tablayout;

  public final TitleBar titleBar;

  public final TextView tvComment;

  public final TextView tvConsult;

  public final TextView tvDepartment;

  public final TextView tvHospital;

  public final TextView tvName;

  public final ViewPager viewPager;

  /**
   * Parameter order matters. The subclass lists its casts in this order, so swapping two TextView
   * parameters would bind the wrong views without any error.
   */
  protected DoctorProfileBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , LinearLayout headLinear
    , CircleImageView ivHead
    , TabLayout tablayout
    , TitleBar titleBar
    , TextView tvComment
    , TextView tvConsult
    , TextView tvDepartment
    , TextView tvHospital
    , TextView tvName
    , ViewPager viewPager
    ) {
    super(bindingComponent, root, localFieldCount);
      this.headLinear = headLinear;
      this.ivHead = ivHead;
      this.tablayout = tablayout;
      this.titleBar = titleBar;
      this.tvComment = tvComment;
      this.tvConsult = tvConsult;
      this.tvDepartment = tvDepartment;
      this.tvHospital = tvHospital;
      this.tvName = tvName;
      this.viewPager = viewPager;
  }
}
