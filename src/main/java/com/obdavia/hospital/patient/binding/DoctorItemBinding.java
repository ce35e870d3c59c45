/*
 * Holds five views of one layout (a CircleImageView avatar, the root LinearLayout and three
 * TextViews) as public final fields of a ViewDataBinding subclass. It declares no bindable
 * variable, so whoever holds the binding fills the views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorItemBinding extends android.databinding.ViewDataBinding {

    public final CircleImageView avatar;
    public final LinearLayout rootLayout;
    public final TextView nameText;
    public final TextView positionText;
    public final TextView skilledText;

    /**
     * Each argument is stored once in a final field.
     */
    protected DoctorItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , CircleImageView avatar
            , LinearLayout rootLayout
            , TextView nameText
            , TextView positionText
            , TextView skilledText) {
        super(bindingComponent, root_, localFieldCount);
        this.avatar = avatar;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.positionText = positionText;
        this.skilledText = skilledText;
    }
}
