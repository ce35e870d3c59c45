/*
 * Holds final references to the views of one layout. These are a TitleBar, a DropChooseLayout, two
 * ZRecyclerView lists, four TextViews, a plain View and a wrapping LinearLayout. A concrete
 * subclass finds these views and passes them up through the protected constructor. Screen code
 * then reads the public fields directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class AppointmentListBinding extends ViewDataBinding {
   public final DropChooseLayout dropChooser;
   public final ZRecyclerView doctorList;
   public final ZRecyclerView timeList;
   public final TitleBar titleBar;
   public final TextView tvHint;
   public final TextView tvEmpty;
   public final TextView tvCount;
   public final TextView tvQuestion;
   public final View viewPoint;
   public final LinearLayout wrapperLayout;

   /**
    * Views are taken by position, and this order differs from the field order because
    * wrapperLayout comes second. A subclass must pass them in exactly this sequence. The first
    * three arguments go to ViewDataBinding before any field is assigned.
    */
   protected AppointmentListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, DropChooseLayout dropChooser, LinearLayout wrapperLayout, ZRecyclerView doctorList, ZRecyclerView timeList, TitleBar titleBar, TextView tvHint, TextView tvEmpty, TextView tvCount, TextView tvQuestion, View viewPoint) {
      super(_bindingComponent, _root, _localFieldCount);
      this.dropChooser = dropChooser;
      this.wrapperLayout = wrapperLayout;
      this.doctorList = doctorList;
      this.timeList = timeList;
      this.titleBar = titleBar;
      this.tvHint = tvHint;
      this.tvEmpty = tvEmpty;
      this.tvCount = tvCount;
      this.tvQuestion = tvQuestion;
      this.viewPoint = viewPoint;
   }
}
