/*
 * Exposes a form screen's ten DropChooseLayout pickers, a save button with its RelativeLayout
 * wrapper, a title bar and a side Zebra view as public final fields. The subclass finds every view
 * and hands all fourteen to the constructor at once. The fields then stay fixed for the binding's
 * lifetime, so callers reach each picker directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class DropChooseFormBinding extends ViewDataBinding {
  public final Button button;

  /**
   * The ten picker fields are declared in alphabetical order of their suffixes, which differs from
   * their slot order in the binding's id table.
   */
  public final DropChooseLayout dropChooseGj;

  public final DropChooseLayout dropChooseGt;

  public final DropChooseLayout dropChooseNj;

  public final DropChooseLayout dropChooseRx;

  public final DropChooseLayout dropChooseTl;

  public final DropChooseLayout dropChooseWy;

  public final DropChooseLayout dropChooseYd;

  public final DropChooseLayout dropChooseYdb;

  public final DropChooseLayout dropChooseYdgn;

  public final DropChooseLayout dropChooseZbdmbd;

  public final RelativeLayout saveWrapper;

  public final TitleBar titleBar;

  public final Zebra sideZebra;

  /**
   * The fourteen view arguments follow the field order exactly. Because ten share the
   * DropChooseLayout type, swapping two at a call site still compiles and silently puts a picker
   * in the wrong field.
   */
  protected DropChooseFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button button, DropChooseLayout dropChooseGj, DropChooseLayout dropChooseGt,
      DropChooseLayout dropChooseNj, DropChooseLayout dropChooseRx, DropChooseLayout dropChooseTl,
      DropChooseLayout dropChooseWy, DropChooseLayout dropChooseYd, DropChooseLayout dropChooseYdb,
      DropChooseLayout dropChooseYdgn, DropChooseLayout dropChooseZbdmbd,
      RelativeLayout saveWrapper, TitleBar titleBar, Zebra sideZebra) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.dropChooseGj = dropChooseGj;
    this.dropChooseGt = dropChooseGt;
    this.dropChooseNj = dropChooseNj;
    this.dropChooseRx = dropChooseRx;
    this.dropChooseTl = dropChooseTl;
    this.dropChooseWy = dropChooseWy;
    this.dropChooseYd = dropChooseYd;
    this.dropChooseYdb = dropChooseYdb;
    this.dropChooseYdgn = dropChooseYdgn;
    this.dropChooseZbdmbd = dropChooseZbdmbd;
    this.saveWrapper = saveWrapper;
    this.titleBar = titleBar;
    this.sideZebra = sideZebra;
  }
}
