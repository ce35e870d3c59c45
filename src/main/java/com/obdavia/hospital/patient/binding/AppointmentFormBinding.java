/*
 * Abstract view holder for a form layout. A subclass resolves eleven views (a commit button, a
 * title bar, four text views and five Zebra rows) and passes them to the constructor. The
 * constructor stores each view in a public final field for callers to read.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class AppointmentFormBinding extends ViewDataBinding {

    public final Button commitButton;
    public final TitleBar titleBar;
    public final TextView dateText;
    public final TextView remarkText;
    public final TextView timeText;
    public final TextView weekText;
    public final Zebra addressField;
    public final Zebra costField;
    public final Zebra durationField;
    public final Zebra remarkField;
    public final Zebra starTimeField;

    /**
     * Each parameter goes to the field of the same name. Several parameters share a type, so
     * swapping two of them still compiles, and the caller must keep this exact order.
     */
    protected AppointmentFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button commitButton
        , TitleBar titleBar
        , TextView dateText
        , TextView remarkText
        , TextView timeText
        , TextView weekText
        , Zebra addressField
        , Zebra costField
        , Zebra durationField
        , Zebra remarkField
        , Zebra starTimeField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitButton = commitButton;
        this.titleBar = titleBar;
        this.dateText = dateText;
        this.remarkText = remarkText;
        this.timeText = timeText;
        this.weekText = weekText;
        this.addressField = addressField;
        this.costField = costField;
        this.durationField = durationField;
        this.remarkField = remarkField;
        this.starTimeField = starTimeField;
    }

}
