/*
 * Declares the avatar, name, department and title views of a compact doctor row and the MyDoctor
 * they show. Subclasses supply setDoctor; the constructor only initialises ViewDataBinding with
 * the component, root and local field count and keeps the views it receives.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.MyDoctor;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorSimpleItemBindingBase extends android.databinding.ViewDataBinding {

    public final CircleImageView avatar;

    public final TextView tvName;

    public final TextView tvDepartment;

    public final TextView tvTitle;

    protected MyDoctor doctor;

    protected DoctorSimpleItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            CircleImageView avatar, TextView tvName, TextView tvDepartment, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.tvName = tvName;
        this.tvDepartment = tvDepartment;
        this.tvTitle = tvTitle;
    }

    public abstract void setDoctor(MyDoctor doctor);

}
