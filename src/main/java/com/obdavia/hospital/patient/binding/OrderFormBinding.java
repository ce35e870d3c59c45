/*
 * Holds the widgets of an order form: a title bar, five Zebra rows named first to fifth, a notice
 * text, and cancel and confirm buttons. A subclass passes the resolved views to the protected
 * constructor, which keeps them in final fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class OrderFormBinding extends android.databinding.ViewDataBinding {

    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView noticeText;
    public final TitleBar titleBar;
    public final Zebra zebraFifth;
    public final Zebra zebraFirst;
    public final Zebra zebraFourth;
    public final Zebra zebraSecond;
    public final Zebra zebraThird;

    /**
     * noticeText comes first, ahead of the buttons, and the five Zebra rows follow in
     * first-to-fifth order. Because the rows share a type, only their position tells them apart.
     */
    protected OrderFormBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
       , TextView noticeText
       , Button cancelButton
       , Button confirmButton
       , TitleBar titleBar
       , Zebra zebraFirst
       , Zebra zebraSecond
       , Zebra zebraThird
       , Zebra zebraFourth
       , Zebra zebraFifth
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.noticeText = noticeText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleBar = titleBar;
        this.zebraFirst = zebraFirst;
        this.zebraSecond = zebraSecond;
        this.zebraThird = zebraThird;
        this.zebraFourth = zebraFourth;
        this.zebraFifth = zebraFifth;
    }

}
