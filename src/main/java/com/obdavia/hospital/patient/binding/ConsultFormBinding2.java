/*
 * Base binding for a consultation form list row: subclasses keep the bound ConsultFormListBean in
 * formBean and implement setFormBean to store it and refresh the row.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.bean.ConsultFormListBean;

public abstract class ConsultFormBinding2 extends ViewDataBinding {
    protected ConsultFormListBean formBean;

    protected ConsultFormBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFormBean(ConsultFormListBean formBean);
}
