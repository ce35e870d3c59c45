/*
 * Abstract binding base that exposes two WheelPicker views, a RecyclerView, an ImageView and two
 * TextViews as public final fields. WheelPickerDialogBinding supplies them from its mapped layout,
 * and they stay fixed for the life of the binding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

public abstract class WheelPickerBaseBinding extends ViewDataBinding {
  // views
  public final ImageView iconView;
  public final RecyclerView recyclerView;
  public final TextView noButton;
  public final TextView sureButton;
  public final WheelPicker firstWheelPicker;
  public final WheelPicker secondWheelPicker;

  /**
   * firstWheelPicker and secondWheelPicker, like noButton and sureButton, share a type, so the
   * argument order is what keeps each view on its own field.
   */
  protected WheelPickerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , ImageView iconView
      , RecyclerView recyclerView
      , TextView noButton
      , TextView sureButton
      , WheelPicker firstWheelPicker
      , WheelPicker secondWheelPicker
  ) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.noButton = noButton;
    this.sureButton = sureButton;
    this.firstWheelPicker = firstWheelPicker;
    this.secondWheelPicker = secondWheelPicker;
  }

}
