/*
 * Gives typed access to the avatar and name views of a doctor user layout and declares the
 * doctorUser variable, which subclasses accept through setDoctorUser. The views are fixed in the
 * constructor, and the bean is held in a protected field that subclasses can read.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.DoctorUserBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorUserBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final CircleImageView avatarImage;
    public final TextView nameText;
    // variables
    protected DoctorUserBean doctorUser;

    protected DoctorUserBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarImage
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
    public abstract void setDoctorUser(DoctorUserBean doctorUser);
}
