/*
 * Declares a binding for one layout that exposes no views. It holds only a VaccineDetailItemBean,
 * set through the abstract setVaccineDetail() and kept in a protected field for subclasses to
 * read.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.obdavia.hospital.patient.bean.VaccineDetailItemBean;

public abstract class VaccineDetailItemBinding extends android.databinding.ViewDataBinding {

    protected VaccineDetailItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }

    public abstract void setVaccineDetail(VaccineDetailItemBean vaccineDetail);

    protected VaccineDetailItemBean vaccineDetail;
}
