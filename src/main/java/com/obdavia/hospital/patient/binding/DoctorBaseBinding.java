/*
 * Base type for a doctor binding: holds the bound RecomDoctor and the avatar image view. setDoctor
 * is left abstract for the subclass to implement.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.bean.RecomDoctor;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorBaseBinding extends android.databinding.ViewDataBinding {

    protected RecomDoctor doctor;
    public final CircleImageView avatarImage;

    protected DoctorBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, CircleImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }

    public abstract void setDoctor(RecomDoctor doctor);

}
