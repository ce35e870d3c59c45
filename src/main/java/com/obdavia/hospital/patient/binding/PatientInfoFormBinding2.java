/*
 * Holds final references to the views of a patient-details form. These are five ZebraInputLayouts
 * for typed entries, four Zebra rows, a TitleBar and a submit TextView. A subclass locates them
 * and hands them to the protected constructor, after which callers read the public fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class PatientInfoFormBinding2 extends ViewDataBinding {
   public final ZebraInputLayout ageInput;
   public final ZebraInputLayout cardInput;
   public final Zebra departmentField;
   public final Zebra doctorField;
   public final Zebra genderField;
   public final ZebraInputLayout identifyInput;
   public final ZebraInputLayout mobileInput;
   public final ZebraInputLayout nameInput;
   public final Zebra timeField;
   public final TitleBar titleBar;
   public final TextView submitText;

   /**
    * Several parameters share a type, such as the five ZebraInputLayouts and four Zebras. Passing
    * two of them in the wrong order would compile yet bind the wrong view, so a subclass must
    * follow this sequence exactly.
    */
   protected PatientInfoFormBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ZebraInputLayout ageInput, ZebraInputLayout cardInput, Zebra departmentField, Zebra doctorField, Zebra genderField, ZebraInputLayout identifyInput, ZebraInputLayout mobileInput, ZebraInputLayout nameInput, Zebra timeField, TitleBar titleBar, TextView submitText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ageInput = ageInput;
      this.cardInput = cardInput;
      this.departmentField = departmentField;
      this.doctorField = doctorField;
      this.genderField = genderField;
      this.identifyInput = identifyInput;
      this.mobileInput = mobileInput;
      this.nameInput = nameInput;
      this.timeField = timeField;
      this.titleBar = titleBar;
      this.submitText = submitText;
   }
}
