/*
 * Abstract view holder for a form layout. The constructor takes seventeen views from a subclass
 * and keeps each one in a public final field. The fields mix plain widgets (a pay button, a
 * LinearLayout, three text views and a title bar) with three ZebraInputLayout inputs and eight
 * Zebra rows, so callers reach every part of the form directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class PatientInfoBinding extends ViewDataBinding {

    public final Button payButton;
    public final LinearLayout fztimeLayout;
    public final TitleBar titleBar;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView weekText;
    public final ZebraInputLayout ageField;
    public final ZebraInputLayout nameField;
    public final Zebra sexField;
    public final ZebraInputLayout telField;
    public final Zebra addressField;
    public final Zebra costField;
    public final Zebra doctorField;
    public final Zebra durationField;
    public final Zebra remarkField;
    public final Zebra starTimeField;
    public final Zebra timeField;

    /**
     * Each parameter is stored in the field of the same name, so the caller's argument order
     * decides which view each field holds. Same-typed neighbours, such as the eight Zebra
     * parameters, can be swapped without a compile error, so this order must be kept.
     */
    protected PatientInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button payButton
        , LinearLayout fztimeLayout
        , TitleBar titleBar
        , TextView dateText
        , TextView timeText
        , TextView weekText
        , ZebraInputLayout ageField
        , ZebraInputLayout nameField
        , Zebra sexField
        , ZebraInputLayout telField
        , Zebra addressField
        , Zebra costField
        , Zebra doctorField
        , Zebra durationField
        , Zebra remarkField
        , Zebra starTimeField
        , Zebra timeField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.fztimeLayout = fztimeLayout;
        this.titleBar = titleBar;
        this.dateText = dateText;
        this.timeText = timeText;
        this.weekText = weekText;
        this.ageField = ageField;
        this.nameField = nameField;
        this.sexField = sexField;
        this.telField = telField;
        this.addressField = addressField;
        this.costField = costField;
        this.doctorField = doctorField;
        this.durationField = durationField;
        this.remarkField = remarkField;
        this.starTimeField = starTimeField;
        this.timeField = timeField;
    }

}
