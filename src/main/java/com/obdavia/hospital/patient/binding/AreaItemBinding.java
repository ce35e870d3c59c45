/*
 * Base binding for a row that shows one ChinaAraeBean: subclasses keep the bean in areaBean and
 * implement setAreaBean to store it and refresh the row's views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.bean.ChinaAraeBean;

public abstract class AreaItemBinding extends ViewDataBinding {
    protected ChinaAraeBean areaBean;

    protected AreaItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setAreaBean(ChinaAraeBean areaBean);
}
