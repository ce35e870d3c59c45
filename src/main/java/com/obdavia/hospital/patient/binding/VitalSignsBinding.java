/*
 * Gives a vital-signs screen typed access to fourteen views. They are a title bar, a blood-sugar
 * group (layout, icon, value, state and time text) and a blood-pressure group (layout, icon,
 * wrapper, high, low, unit, state and time text). A subclass finds them and passes them in one
 * constructor call, and the fields stay fixed afterwards.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class VitalSignsBinding extends ViewDataBinding {
  public final ImageView iconBloodPressure;

  public final ImageView iconBloodSugar;

  public final LinearLayout layoutBloodPressure;

  public final LinearLayout layoutBloodSugar;

  public final RelativeLayout pressureWrapper;

  public final TitleBar titleBar;

  public final TextView bloodPressureState;

  public final TextView bloodSugarValue;

  public final TextView bloodSugarState;

  public final TextView pressureTime;

  public final TextView pressureHigh;

  public final TextView pressureLow;

  public final TextView sugarTime;

  public final TextView pressureUnit;

  /**
   * Eight of the fourteen arguments are TextView, so a swapped pair compiles yet would show, say,
   * the low reading in pressureHigh. Match each argument to the field of the same name.
   */
  protected VitalSignsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView iconBloodPressure, ImageView iconBloodSugar, LinearLayout layoutBloodPressure,
      LinearLayout layoutBloodSugar, RelativeLayout pressureWrapper, TitleBar titleBar,
      TextView bloodPressureState, TextView bloodSugarValue, TextView bloodSugarState,
      TextView pressureTime, TextView pressureHigh, TextView pressureLow, TextView sugarTime,
      TextView pressureUnit) {
    super(bindingComponent, root, localFieldCount);
    this.iconBloodPressure = iconBloodPressure;
    this.iconBloodSugar = iconBloodSugar;
    this.layoutBloodPressure = layoutBloodPressure;
    this.layoutBloodSugar = layoutBloodSugar;
    this.pressureWrapper = pressureWrapper;
    this.titleBar = titleBar;
    this.bloodPressureState = bloodPressureState;
    this.bloodSugarValue = bloodSugarValue;
    this.bloodSugarState = bloodSugarState;
    this.pressureTime = pressureTime;
    this.pressureHigh = pressureHigh;
    this.pressureLow = pressureLow;
    this.sugarTime = sugarTime;
    this.pressureUnit = pressureUnit;
  }
}
