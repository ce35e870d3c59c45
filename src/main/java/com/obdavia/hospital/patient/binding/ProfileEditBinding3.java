/*
 * Holds final references to seven views of one layout: a Button, a CircleImageView, a
 * RelativeLayout, a TitleBar and three Zebra rows. A concrete subclass supplies them once, and
 * screen code then reaches them through these fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileEditBinding3 extends ViewDataBinding {

  public final Button saveButton;
  public final CircleImageView portraitImage;
  public final RelativeLayout portraitLayout;
  public final TitleBar titleBar;
  public final Zebra birthRow;
  public final Zebra genderRow;
  public final Zebra nameRow;

  /**
   * Passes the root and local field count up first, then stores each view as given. The fields
   * cannot be reassigned afterwards.
   */
  protected ProfileEditBinding3(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, CircleImageView portraitImage,
      RelativeLayout portraitLayout, TitleBar titleBar, Zebra birthRow, Zebra genderRow,
      Zebra nameRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.portraitImage = portraitImage;
    this.portraitLayout = portraitLayout;
    this.titleBar = titleBar;
    this.birthRow = birthRow;
    this.genderRow = genderRow;
    this.nameRow = nameRow;
  }
}
