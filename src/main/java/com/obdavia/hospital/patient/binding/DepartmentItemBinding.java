/*
 * Base binding for a department list row. It holds a DepartmentBean in departmentBean and one
 * public nameText view, and leaves setDepartmentBean to the subclass, which stores the bean and
 * refreshes the row.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.DepartmentBean;

public abstract class DepartmentItemBinding extends ViewDataBinding {
    protected DepartmentBean departmentBean;
    @NonNull
    public final TextView nameText;

    protected DepartmentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setDepartmentBean(DepartmentBean departmentBean);
}
