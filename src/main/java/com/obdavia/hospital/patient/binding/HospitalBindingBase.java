/*
 * Stores a Hospital bean in a protected field and leaves setHospital to subclasses.
 * HospitalItemBinding2 implements it by marking the bean dirty and scheduling a rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.bean.Hospital;

public abstract class HospitalBindingBase extends ViewDataBinding {

    protected Hospital hospital;

    protected HospitalBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
                                 ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setHospital(Hospital hospital);

}
