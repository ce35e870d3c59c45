/*
 * Holds final references to twenty-five views of one layout: five EditTexts, five ImageViews, five
 * RelativeLayouts, five plain Views, three TextViews, a Button and a TitleBar. A concrete subclass
 * looks every view up once and hands it to the constructor, so screen code reads the fields
 * instead of searching the view tree.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class RegisterBinding extends ViewDataBinding {

  public final Button sureButton;
  public final EditText newPwdEdit;
  public final EditText phoneEdit;
  public final EditText rePwdEdit;
  public final EditText yqmEdit;
  public final EditText yzmEdit;
  public final ImageView newPwdIcon;
  public final ImageView phoneIcon;
  public final ImageView rePwdIcon;
  public final ImageView scanIcon;
  public final ImageView yzmIcon;
  public final RelativeLayout newPwdLayout;
  public final RelativeLayout phoneLayout;
  public final RelativeLayout rePwdLayout;
  public final RelativeLayout yqmLayout;
  public final RelativeLayout yzmLayout;
  public final TitleBar titleBar;
  public final TextView sendYzmText;
  public final TextView timeText;
  public final TextView yqmText;
  public final View newPwdLine;
  public final View phoneLine;
  public final View rePwdLine;
  public final View yqmLine;
  public final View yzmLine;

  /**
   * The subclass must pass views in exactly this order. Many parameters share a type, so a swapped
   * pair such as phoneEdit and newPwdEdit compiles without error and wires the wrong view.
   */
  protected RegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button sureButton, EditText newPwdEdit, EditText phoneEdit,
      EditText rePwdEdit, EditText yqmEdit, EditText yzmEdit, ImageView newPwdIcon,
      ImageView phoneIcon, ImageView rePwdIcon, ImageView scanIcon, ImageView yzmIcon,
      RelativeLayout newPwdLayout, RelativeLayout phoneLayout, RelativeLayout rePwdLayout,
      RelativeLayout yqmLayout, RelativeLayout yzmLayout, TitleBar titleBar, TextView sendYzmText,
      TextView timeText, TextView yqmText, View newPwdLine, View phoneLine, View rePwdLine,
      View yqmLine, View yzmLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sureButton = sureButton;
    this.newPwdEdit = newPwdEdit;
    this.phoneEdit = phoneEdit;
    this.rePwdEdit = rePwdEdit;
    this.yqmEdit = yqmEdit;
    this.yzmEdit = yzmEdit;
    this.newPwdIcon = newPwdIcon;
    this.phoneIcon = phoneIcon;
    this.rePwdIcon = rePwdIcon;
    this.scanIcon = scanIcon;
    this.yzmIcon = yzmIcon;
    this.newPwdLayout = newPwdLayout;
    this.phoneLayout = phoneLayout;
    this.rePwdLayout = rePwdLayout;
    this.yqmLayout = yqmLayout;
    this.yzmLayout = yzmLayout;
    this.titleBar = titleBar;
    this.sendYzmText = sendYzmText;
    this.timeText = timeText;
    this.yqmText = yqmText;
    this.newPwdLine = newPwdLine;
    this.phoneLine = phoneLine;
    this.rePwdLine = rePwdLine;
    this.yqmLine = yqmLine;
    this.yzmLine = yzmLine;
  }
}
