/*
 * Exposes one Zebra view of a layout as a public final field. It declares a UnionHospitalItemBean
 * through the abstract setHospital() and a protected field that subclasses can read.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.obdavia.hospital.patient.bean.UnionHospitalItemBean;
import com.melvarex.base.widget.Zebra;

public abstract class UnionHospitalItemBinding extends android.databinding.ViewDataBinding {

    public final Zebra zebra;

    /**
     * The Zebra is stored once and never replaced.
     */
    protected UnionHospitalItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , Zebra zebra) {
        super(bindingComponent, root_, localFieldCount);
        this.zebra = zebra;
    }

    public abstract void setHospital(UnionHospitalItemBean hospital);

    protected UnionHospitalItemBean hospital;
}
