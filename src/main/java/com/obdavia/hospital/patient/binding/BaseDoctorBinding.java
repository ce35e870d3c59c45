/*
 * Abstract binding base for a doctor row: it exposes one text view as a public final field and
 * keeps the LmjDoctorBean for subclasses, which implement setDoctor to store it and request a
 * rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.LmjDoctorBean;

public abstract class BaseDoctorBinding extends ViewDataBinding {
    // variables
    protected LmjDoctorBean mDoctor;
    // views
    public final TextView text;

    protected BaseDoctorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    public abstract void setDoctor(LmjDoctorBean doctor);
}
