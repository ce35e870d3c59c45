/*
 * Holds final references to the views of a larger editing layout. These are an EditText, four
 * FrameLayouts, eight ImageViews, four ZebraInputLayouts, five Zebra rows, a root LinearLayout, a
 * TitleBar and a submit TextView. A subclass finds the views and passes them to the protected
 * constructor; screen code then reads the public fields. No concrete binder for it appears in this
 * package.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

/**
 * Fields are grouped by widget type, with letter suffixes as the only distinction within a group.
 */
public abstract class PatientEditBinding extends ViewDataBinding {
   public final EditText editText;
   public final FrameLayout frameA;
   public final FrameLayout frameB;
   public final FrameLayout frameC;
   public final FrameLayout frameD;
   public final ImageView imageA;
   public final ImageView imageB;
   public final ImageView imageC;
   public final ImageView imageD;
   public final ImageView imageE;
   public final ImageView imageF;
   public final ImageView imageG;
   public final ImageView imageH;
   public final ZebraInputLayout inputA;
   public final ZebraInputLayout inputB;
   public final ZebraInputLayout inputC;
   public final ZebraInputLayout inputD;
   public final LinearLayout rootLayout;
   public final Zebra zebraA;
   public final Zebra zebraB;
   public final Zebra zebraC;
   public final Zebra zebraD;
   public final Zebra zebraE;
   public final TitleBar titleBar;
   public final TextView submitText;

   /**
    * The parameter order does not follow the field order. rootLayout, titleBar and submitText come
    * right after imageH, and zebraA sits between inputB and inputC. A subclass must pass views by
    * this exact position, because adjacent parameters of the same type, such as the
    * ZebraInputLayouts, would compile in the wrong order without error.
    */
   protected PatientEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText editText, FrameLayout frameA, FrameLayout frameB, FrameLayout frameC, FrameLayout frameD, ImageView imageA, ImageView imageB, ImageView imageC, ImageView imageD, ImageView imageE, ImageView imageF, ImageView imageG, ImageView imageH, LinearLayout rootLayout, TitleBar titleBar, TextView submitText, ZebraInputLayout inputA, ZebraInputLayout inputB, Zebra zebraA, ZebraInputLayout inputC, ZebraInputLayout inputD, Zebra zebraB, Zebra zebraC, Zebra zebraD, Zebra zebraE) {
      super(_bindingComponent, _root, _localFieldCount);
      this.editText = editText;
      this.frameA = frameA;
      this.frameB = frameB;
      this.frameC = frameC;
      this.frameD = frameD;
      this.imageA = imageA;
      this.imageB = imageB;
      this.imageC = imageC;
      this.imageD = imageD;
      this.imageE = imageE;
      this.imageF = imageF;
      this.imageG = imageG;
      this.imageH = imageH;
      this.rootLayout = rootLayout;
      this.titleBar = titleBar;
      this.submitText = submitText;
      this.inputA = inputA;
      this.inputB = inputB;
      this.zebraA = zebraA;
      this.inputC = inputC;
      this.inputD = inputD;
      this.zebraB = zebraB;
      this.zebraC = zebraC;
      this.zebraD = zebraD;
      this.zebraE = zebraE;
   }
}
