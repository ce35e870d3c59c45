/*
 * Exposes six views of one layout (an avatar and five TextViews) as public final fields. It
 * declares the UnionDoctor bean through the abstract setDoctor() and a protected doctor field that
 * subclasses read when binding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.UnionDoctor;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UnionDoctorItemBinding extends android.databinding.ViewDataBinding {

    public final CircleImageView avatar;
    public final TextView departmentText;
    public final TextView hospitalText;
    public final TextView nameText;
    public final TextView positionText;
    public final TextView skilledText;

    protected UnionDoctorItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , CircleImageView avatar
            , TextView departmentText
            , TextView hospitalText
            , TextView nameText
            , TextView positionText
            , TextView skilledText) {
        super(bindingComponent, root_, localFieldCount);
        this.avatar = avatar;
        this.departmentText = departmentText;
        this.hospitalText = hospitalText;
        this.nameText = nameText;
        this.positionText = positionText;
        this.skilledText = skilledText;
    }

    /**
     * UnionDoctorItemBindingImpl stores the bean in doctor and also marks the binding dirty, so
     * the texts are rewritten on the next pass.
     */
    public abstract void setDoctor(UnionDoctor doctor);

    protected UnionDoctor doctor;
}
