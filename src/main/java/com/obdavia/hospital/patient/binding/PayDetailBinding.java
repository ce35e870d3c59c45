/*
 * Gives screen code typed access to the views of a payment detail page. These are a title bar,
 * time, name, position, department and cause text, name, ID, telephone, card and cost rows, and a
 * pay button. The protected constructor takes the views in a fixed order, forwards the component,
 * root and observed field count to ViewDataBinding, and stores each view in its final field. Many
 * parameters share a type, so a subclass passing them in another order binds the wrong views
 * without any error.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class PayDetailBinding extends android.databinding.ViewDataBinding {

    public final Button payButton;
    public final TextView causeText;
    public final TitleBar titleBar;
    public final TextView departmentText;
    public final TextView nameText;
    public final TextView positionText;
    public final TextView timeText;
    public final Zebra cardView;
    public final Zebra idView;
    public final Zebra nameView;
    public final Zebra telView;
    public final Zebra costView;

    protected PayDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button payButton, TextView causeText, TitleBar titleBar, TextView departmentText
        , TextView nameText, TextView positionText, TextView timeText, Zebra cardView, Zebra idView
        , Zebra nameView, Zebra telView, Zebra costView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.payButton = payButton;
        this.causeText = causeText;
        this.titleBar = titleBar;
        this.departmentText = departmentText;
        this.nameText = nameText;
        this.positionText = positionText;
        this.timeText = timeText;
        this.cardView = cardView;
        this.idView = idView;
        this.nameView = nameView;
        this.telView = telView;
        this.costView = costView;
    }
}
