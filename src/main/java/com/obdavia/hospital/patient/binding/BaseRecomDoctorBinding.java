/*
 * Abstract binding base for a recommended doctor entry. It exposes a circular avatar and a skilled
 * text view as public final fields and keeps the RecomDoctor bean for subclasses, which implement
 * setDoctor to store it and request a rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.RecomDoctor;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BaseRecomDoctorBinding extends ViewDataBinding {
    // variables
    protected RecomDoctor mDoctor;
    // views
    public final CircleImageView avatar;
    public final TextView skilled;

    protected BaseRecomDoctorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CircleImageView avatar, TextView skilled) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.skilled = skilled;
    }

    public abstract void setDoctor(RecomDoctor doctor);
}
