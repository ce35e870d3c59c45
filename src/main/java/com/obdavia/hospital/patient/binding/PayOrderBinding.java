/*
 * Holds final references to a payment layout's Button, a LinearLayout container, a TitleBar and
 * six Zebra rows. A subclass passes them to the protected constructor, and screen code then reads
 * the public fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class PayOrderBinding extends ViewDataBinding {
   public final Button payButton;
   public final LinearLayout container;
   public final TitleBar titleBar;
   public final Zebra zebraA;
   public final Zebra zebraB;
   public final Zebra zebraC;
   public final Zebra zebraD;
   public final Zebra zebraE;
   public final Zebra zebraF;

   /**
    * The six Zebra parameters are positional and share one type. A subclass must pass them in the
    * intended order, because a swap compiles but binds the wrong row.
    */
   protected PayOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button payButton, LinearLayout container, TitleBar titleBar, Zebra zebraA, Zebra zebraB, Zebra zebraC, Zebra zebraD, Zebra zebraE, Zebra zebraF) {
      super(_bindingComponent, _root, _localFieldCount);
      this.payButton = payButton;
      this.container = container;
      this.titleBar = titleBar;
      this.zebraA = zebraA;
      this.zebraB = zebraB;
      this.zebraC = zebraC;
      this.zebraD = zebraD;
      this.zebraE = zebraE;
      this.zebraF = zebraF;
   }
}
