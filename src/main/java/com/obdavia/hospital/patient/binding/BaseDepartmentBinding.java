/*
 * Abstract binding base for a department row: it exposes one text view as a public final field and
 * keeps the LmjDepartmentBean for subclasses, which implement setDepartment to store it and
 * request a rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.LmjDepartmentBean;

public abstract class BaseDepartmentBinding extends ViewDataBinding {
    // variables
    protected LmjDepartmentBean mDepartment;
    // views
    public final TextView text;

    protected BaseDepartmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    public abstract void setDepartment(LmjDepartmentBean department);
}
