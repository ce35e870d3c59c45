/*
 * Holds the views of one row in a hospital list: name, address, introduction and score text, a
 * picture, location and phone icons, five star images inside a star layout, two plain View lines
 * and a detail button. The protected constructor passes the root and binding settings to
 * ViewDataBinding and stores each view in a final public field. Code filling a row can therefore
 * set its contents without lookups by id.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemShiftHospitalListBinding extends ViewDataBinding {

    /**
     * rootView is a field separate from the root passed to the base class. Both come from the
     * subclass, and nothing here checks that they are the same view.
     */
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final ImageView ivLocation;
    /**
     * star1 to star5 are five separate fields rather than an array, so code that changes the stars
     * must address each one by name.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final ImageView ivTel;
    public final View line;
    public final View line2;
    public final LinearLayout starLayout;
    public final TextView tv1;
    public final TextView detailButton;
    public final TextView addressView;
    public final TextView introductionView;
    public final TextView hospitalNameView;
    public final TextView scoreText;

    protected ItemShiftHospitalListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootView
            , ImageView imageView
            , ImageView ivLocation
            , ImageView star1
            , ImageView star2
            , ImageView star3
            , ImageView star4
            , ImageView star5
            , ImageView ivTel
            , View line
            , View line2
            , LinearLayout starLayout
            , TextView tv1
            , TextView detailButton
            , TextView addressView
            , TextView introductionView
            , TextView hospitalNameView
            , TextView scoreText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivLocation = ivLocation;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.ivTel = ivTel;
        this.line = line;
        this.line2 = line2;
        this.starLayout = starLayout;
        this.tv1 = tv1;
        this.detailButton = detailButton;
        this.addressView = addressView;
        this.introductionView = introductionView;
        this.hospitalNameView = hospitalNameView;
        this.scoreText = scoreText;
    }
}
