/*
 * Declares typed references to 19 views of an edit form layout. These are a CheckBox, an address
 * EditText, a RelativeLayout, two FrameLayouts, four ImageViews, a TitleBar, a TextView, four
 * ZebraInputLayout fields and four Zebra views. Compared with PatientAddBinding2, it adds
 * relationZebra and lacks commitLayout, zebraA and zebraB. PatientEditBindingImpl passes every
 * view once through the protected constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class PatientEditBinding2 extends ViewDataBinding {
    public final CheckBox agreeBox;
    public final EditText addressEdit;
    public final FrameLayout addFrameA;
    public final FrameLayout addFrameB;
    public final ImageView addImageA;
    public final ImageView addImageB;
    public final ImageView showImageA;
    public final ImageView showImageB;
    public final RelativeLayout addressLayout;
    public final TitleBar titleBar;
    public final TextView commitText;
    public final ZebraInputLayout ageInput;
    public final ZebraInputLayout idInput;
    public final ZebraInputLayout mobileInput;
    public final ZebraInputLayout nameInput;
    public final Zebra areaZebra;
    public final Zebra focusZebra;
    /**
     * Comes from the view with id zr_relation, slot 8 in PatientEditBindingImpl.
     */
    public final Zebra relationZebra;
    public final Zebra sexZebra;

    /**
     * The order must match PatientEditBindingImpl's casts. Same-typed neighbours, such as the four
     * Zebra parameters, would compile if swapped but would bind the wrong views.
     */
    protected PatientEditBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CheckBox agreeBox
            , EditText addressEdit
            , FrameLayout addFrameA
            , FrameLayout addFrameB
            , ImageView addImageA
            , ImageView addImageB
            , ImageView showImageA
            , ImageView showImageB
            , RelativeLayout addressLayout
            , TitleBar titleBar
            , TextView commitText
            , ZebraInputLayout ageInput
            , ZebraInputLayout idInput
            , ZebraInputLayout mobileInput
            , ZebraInputLayout nameInput
            , Zebra areaZebra
            , Zebra focusZebra
            , Zebra relationZebra
            , Zebra sexZebra
    ) {
        // The only subclass shown passes localFieldCount as 0, so no field is observed.
        super(bindingComponent, root, localFieldCount);
        this.agreeBox = agreeBox;
        this.addressEdit = addressEdit;
        this.addFrameA = addFrameA;
        this.addFrameB = addFrameB;
        this.addImageA = addImageA;
        this.addImageB = addImageB;
        this.showImageA = showImageA;
        this.showImageB = showImageB;
        this.addressLayout = addressLayout;
        this.titleBar = titleBar;
        this.commitText = commitText;
        this.ageInput = ageInput;
        this.idInput = idInput;
        this.mobileInput = mobileInput;
        this.nameInput = nameInput;
        this.areaZebra = areaZebra;
        this.focusZebra = focusZebra;
        this.relationZebra = relationZebra;
        this.sexZebra = sexZebra;
    }

}
