/*
 * Abstract binding base for a department row, holding the name TextView and the Department bean
 * that a concrete binding reads when it rebinds.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Department;

public abstract class DepartmentItemBase extends android.databinding.ViewDataBinding
{
    public final TextView nameView;
    protected Department department;

    protected DepartmentItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView nameView)
    {
        super(bindingComponent, root, localFieldCount);

        this.nameView = nameView;
    }

    /**
     * Implementations store the bean and schedule a rebind.
     */
    public abstract void setDepartment(Department department);
}
