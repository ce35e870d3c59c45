/*
 * Abstract binding base for a doctor profile card that holds views only: a circular avatar image
 * plus call, consult, hospital and name texts. All are public final and assigned once in the
 * constructor. Unlike the bean-backed bases, it declares no data variable and no setter.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BaseDoctorProfileBinding extends ViewDataBinding {
    // views
    public final CircleImageView avatar;
    public final TextView call;
    public final TextView consult;
    public final TextView hospital;
    public final TextView name;

    protected BaseDoctorProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CircleImageView avatar, TextView call, TextView consult, TextView hospital
            , TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.call = call;
        this.consult = consult;
        this.hospital = hospital;
        this.name = name;
    }
}
