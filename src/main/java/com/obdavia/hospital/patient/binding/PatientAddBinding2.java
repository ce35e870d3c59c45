/*
 * Declares typed references to the 21 views of a form layout. These are a CheckBox, an address
 * EditText, a RelativeLayout, two FrameLayouts, four ImageViews, a LinearLayout, a TitleBar, a
 * TextView, four ZebraInputLayout fields and five Zebra views. PatientAddBindingImpl supplies
 * every one of them through the protected constructor. That constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view in a final
 * field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class PatientAddBinding2 extends ViewDataBinding {
    public final CheckBox agreeBox;
    public final EditText addressEdit;
    public final FrameLayout addFrameA;
    public final FrameLayout addFrameB;
    public final ImageView addImageA;
    public final ImageView addImageB;
    public final ImageView showImageA;
    public final ImageView showImageB;
    public final LinearLayout commitLayout;
    public final RelativeLayout addressLayout;
    public final TitleBar titleBar;
    public final TextView commitText;
    public final ZebraInputLayout ageInput;
    public final ZebraInputLayout idInput;
    public final ZebraInputLayout mobileInput;
    public final ZebraInputLayout nameInput;
    /**
     * Comes from slot 12 (zr_a) in PatientAddBindingImpl; zebraB comes from slot 16 (zr_b).
     */
    public final Zebra zebraA;
    public final Zebra areaZebra;
    public final Zebra zebraB;
    /**
     * Comes from the view with id zr_focuse, slot 7 in PatientAddBindingImpl.
     */
    public final Zebra focusZebra;
    public final Zebra sexZebra;

    /**
     * Parameters of one type sit side by side, so the compiler cannot catch a swap between, for
     * example, addImageA and showImageA. Callers must pass the views in exactly this order.
     */
    protected PatientAddBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CheckBox agreeBox
            , EditText addressEdit
            , FrameLayout addFrameA
            , FrameLayout addFrameB
            , ImageView addImageA
            , ImageView addImageB
            , ImageView showImageA
            , ImageView showImageB
            , LinearLayout commitLayout
            , RelativeLayout addressLayout
            , TitleBar titleBar
            , TextView commitText
            , ZebraInputLayout ageInput
            , ZebraInputLayout idInput
            , ZebraInputLayout mobileInput
            , ZebraInputLayout nameInput
            , Zebra zebraA
            , Zebra areaZebra
            , Zebra zebraB
            , Zebra focusZebra
            , Zebra sexZebra
    ) {
        // The only subclass shown passes localFieldCount as 0, so no observable fields are
        // tracked.
        super(bindingComponent, root, localFieldCount);
        this.agreeBox = agreeBox;
        this.addressEdit = addressEdit;
        this.addFrameA = addFrameA;
        this.addFrameB = addFrameB;
        this.addImageA = addImageA;
        this.addImageB = addImageB;
        this.showImageA = showImageA;
        this.showImageB = showImageB;
        this.commitLayout = commitLayout;
        this.addressLayout = addressLayout;
        this.titleBar = titleBar;
        this.commitText = commitText;
        this.ageInput = ageInput;
        this.idInput = idInput;
        this.mobileInput = mobileInput;
        this.nameInput = nameInput;
        this.zebraA = zebraA;
        this.areaZebra = areaZebra;
        this.zebraB = zebraB;
        this.focusZebra = focusZebra;
        this.sexZebra = sexZebra;
    }

}
