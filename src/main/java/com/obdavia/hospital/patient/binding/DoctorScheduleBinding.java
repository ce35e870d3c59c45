/*
 * Holds final references to a layout's submit Button, TitleBar, two TextViews and four Zebra rows.
 * A subclass supplies them through the protected constructor, and callers then use the public
 * fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class DoctorScheduleBinding extends ViewDataBinding {
   public final Button submitButton;
   public final TitleBar titleBar;
   public final TextView tvAddress;
   public final TextView tvOther;
   public final Zebra zebraAm;
   public final Zebra zebraDate;
   public final Zebra zebraDoc;
   public final Zebra zebraPm;

   /**
    * The Zebra rows arrive in the order am, date, doc, pm, which is alphabetical rather than
    * screen order. A subclass must pass them by position in that order.
    */
   protected DoctorScheduleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button submitButton, TitleBar titleBar, TextView tvAddress, TextView tvOther, Zebra zebraAm, Zebra zebraDate, Zebra zebraDoc, Zebra zebraPm) {
      super(_bindingComponent, _root, _localFieldCount);
      this.submitButton = submitButton;
      this.titleBar = titleBar;
      this.tvAddress = tvAddress;
      this.tvOther = tvOther;
      this.zebraAm = zebraAm;
      this.zebraDate = zebraDate;
      this.zebraDoc = zebraDoc;
      this.zebraPm = zebraPm;
   }
}
