/*
 * Holds final references to fourteen views of one layout: three EditTexts, three ImageViews, three
 * RelativeLayouts, three plain Views, a Button and a TitleBar. A concrete subclass looks the views
 * up once and passes them to the constructor. Screen code then reads the fields directly instead
 * of searching the view tree.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.TitleBar;

public abstract class ChangePwdBinding extends ViewDataBinding {

  public final Button sureButton;
  public final EditText newPwdEdit;
  public final EditText oldPwdEdit;
  public final EditText rePwdEdit;
  public final ImageView newPwdIcon;
  public final ImageView oldPwdIcon;
  public final ImageView rePwdIcon;
  public final RelativeLayout newPwdLayout;
  public final RelativeLayout oldPwdLayout;
  public final RelativeLayout rePwdLayout;
  public final TitleBar titleBar;
  public final View newPwdLine;
  public final View oldPwdLine;
  public final View rePwdLine;

  /**
   * Hands the root and local field count to ViewDataBinding, then stores each view as passed. The
   * fields are final, so each view is fixed for the life of the binding, and a null argument stays
   * null.
   */
  protected ChangePwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button sureButton, EditText newPwdEdit, EditText oldPwdEdit,
      EditText rePwdEdit, ImageView newPwdIcon, ImageView oldPwdIcon, ImageView rePwdIcon,
      RelativeLayout newPwdLayout, RelativeLayout oldPwdLayout, RelativeLayout rePwdLayout,
      TitleBar titleBar, View newPwdLine, View oldPwdLine, View rePwdLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sureButton = sureButton;
    this.newPwdEdit = newPwdEdit;
    this.oldPwdEdit = oldPwdEdit;
    this.rePwdEdit = rePwdEdit;
    this.newPwdIcon = newPwdIcon;
    this.oldPwdIcon = oldPwdIcon;
    this.rePwdIcon = rePwdIcon;
    this.newPwdLayout = newPwdLayout;
    this.oldPwdLayout = oldPwdLayout;
    this.rePwdLayout = rePwdLayout;
    this.titleBar = titleBar;
    this.newPwdLine = newPwdLine;
    this.oldPwdLine = oldPwdLine;
    this.rePwdLine = rePwdLine;
  }
}
