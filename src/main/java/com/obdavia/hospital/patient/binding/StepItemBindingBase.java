/*
 * Holds the step row's fixed views and the StepBean set through setStep. The views are a delete
 * ImageView, an icon ImageView, the RelativeLayout root and the left and right Views, all assigned
 * once in the constructor. The two text views are held by StepItemBinding instead.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.bean.StepBean;

public abstract class StepItemBindingBase extends ViewDataBinding {

  public final ImageView deleteButton;

  public final ImageView iconImage;

  public final RelativeLayout rootLayout;

  public final View leftView;

  public final View rightView;

  protected StepBean stepBean;

  protected StepItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                ImageView deleteButton, ImageView iconImage, RelativeLayout rootLayout,
                                View leftView, View rightView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.deleteButton = deleteButton;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.leftView = leftView;
    this.rightView = rightView;

  }

  public abstract void setStep(StepBean stepBean);
}
