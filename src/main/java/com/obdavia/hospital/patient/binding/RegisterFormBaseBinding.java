/*
 * Holds final, typed references to the nineteen views of a form layout. Most are ZebraInputLayout
 * and Zebra widgets. There is also an address EditText, a CheckBox, a commit area, and two groups
 * of image views and frames suffixed A and B. A subclass locates the views and passes all nineteen
 * through the protected constructor. Nothing here reads or changes them afterwards.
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

public abstract class RegisterFormBaseBinding extends ViewDataBinding {
    public final ImageView addAImage;
    public final FrameLayout addAFrame;
    public final ImageView addBImage;
    public final FrameLayout addBFrame;
    public final EditText addressEdit;
    public final RelativeLayout addressLayout;
    public final CheckBox agreeCheckBox;
    public final ZebraInputLayout ageInput;
    public final LinearLayout commitLayout;
    public final TextView commitText;
    public final ZebraInputLayout idInput;
    public final ZebraInputLayout mobileInput;
    public final ZebraInputLayout nameInput;
    public final ImageView showAImage;
    public final ImageView showBImage;
    public final TitleBar titleBar;
    public final Zebra zebraA;
    public final Zebra zebraB;
    public final Zebra zebraSex;

    /**
     * Parameters are grouped by type, not by field order, and several share a type: four
     * ImageViews, four ZebraInputLayouts, three Zebras. Only position tells addAImage from
     * showAImage, or nameInput from ageInput, so a subclass call must keep exactly this order.
     */
    protected RegisterFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CheckBox agreeCheckBox, EditText addressEdit, FrameLayout addAFrame, FrameLayout addBFrame, ImageView addAImage, ImageView addBImage, ImageView showAImage, ImageView showBImage, LinearLayout commitLayout, RelativeLayout addressLayout, TitleBar titleBar, TextView commitText, ZebraInputLayout ageInput, ZebraInputLayout idInput, ZebraInputLayout mobileInput, ZebraInputLayout nameInput, Zebra zebraA, Zebra zebraB, Zebra zebraSex) {
        super(bindingComponent, root, localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.addressEdit = addressEdit;
        this.addAFrame = addAFrame;
        this.addBFrame = addBFrame;
        this.addAImage = addAImage;
        this.addBImage = addBImage;
        this.showAImage = showAImage;
        this.showBImage = showBImage;
        this.commitLayout = commitLayout;
        this.addressLayout = addressLayout;
        this.titleBar = titleBar;
        this.commitText = commitText;
        this.ageInput = ageInput;
        this.idInput = idInput;
        this.mobileInput = mobileInput;
        this.nameInput = nameInput;
        this.zebraA = zebraA;
        this.zebraB = zebraB;
        this.zebraSex = zebraSex;
    }
}
