/*
 * Base type for a hospital-union row binding. It holds the intro text view and the current
 * HospitalUnionBean, which a subclass stores through setHospitalUnionBean and reads in its bind
 * pass.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.HospitalUnionBean;

public abstract class HospitalUnionBaseBinding extends ViewDataBinding{

    // variables
    protected HospitalUnionBean hospitalUnion;

    // views
    public final TextView introView;

    protected HospitalUnionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView introView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.introView = introView;
    }
    /**
     * One setter reachable through the base type.
     */
    public abstract void setHospitalUnionBean(HospitalUnionBean hospitalUnion);
}
