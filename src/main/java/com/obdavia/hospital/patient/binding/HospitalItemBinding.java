/*
 * Abstract binding for a hospital item layout. It keeps one name TextView and a protected Hospital
 * slot that a subclass assigns through setHospital.
 */
package com.obdavia.hospital.patient.binding;

import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Hospital;

public abstract class HospitalItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until setHospital assigns it.
     */
    protected Hospital hospital;
    public final TextView nameView;
    protected HospitalItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , TextView nameView) {
        super(bindingComponent, root_, localFieldCount);
        this.nameView = nameView;
    }
    public abstract void setHospital(Hospital hospital);

}
