/*
 * Gives a patient information form direct access to its widgets: two frames, four icons, four
 * input layouts for name, phone, ID card and address, a label, a title bar and two Zebra rows. A
 * subclass resolves the fourteen views and passes them to the protected constructor, which assigns
 * each to a final field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class PatientInfoFormBinding extends android.databinding.ViewDataBinding {

    public final FrameLayout frameLeft;
    public final FrameLayout frameRight;
    public final ImageView iconFirst;
    public final ImageView iconFourth;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ZebraInputLayout inputAddress;
    public final ZebraInputLayout inputIdCard;
    public final ZebraInputLayout inputName;
    public final ZebraInputLayout inputPhone;
    public final TextView textLabel;
    public final TitleBar titleBar;
    public final Zebra zebraFirst;
    public final Zebra zebraSecond;

    /**
     * There are fourteen positional parameters, and several share a type. The icons arrive as
     * first, fourth, second, third and the inputs as address, ID card, name, phone, so a caller
     * must follow this order exactly, not the numbering in the field names.
     */
    protected PatientInfoFormBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
       , FrameLayout frameLeft
       , FrameLayout frameRight
       , ImageView iconFirst
       , ImageView iconFourth
       , ImageView iconSecond
       , ImageView iconThird
       , TitleBar titleBar
       , TextView textLabel
       , ZebraInputLayout inputAddress
       , ZebraInputLayout inputIdCard
       , ZebraInputLayout inputName
       , ZebraInputLayout inputPhone
       , Zebra zebraFirst
       , Zebra zebraSecond
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
        this.iconFirst = iconFirst;
        this.iconFourth = iconFourth;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.inputAddress = inputAddress;
        this.inputIdCard = inputIdCard;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.textLabel = textLabel;
        this.titleBar = titleBar;
        this.zebraFirst = zebraFirst;
        this.zebraSecond = zebraSecond;
    }

}
