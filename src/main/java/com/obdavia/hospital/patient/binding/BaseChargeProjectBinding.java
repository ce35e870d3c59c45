/*
 * Abstract binding base for a charge project row. It exposes value, name and unit text views as
 * public final fields and keeps the LmjChargeProjectBean for subclasses. Subclasses implement
 * setChargeProject to store the bean, flag it dirty and request a rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.LmjChargeProjectBean;

public abstract class BaseChargeProjectBinding extends ViewDataBinding {
    // variables
    protected LmjChargeProjectBean mChargeProject;
    // views
    public final TextView value;
    public final TextView name;
    public final TextView unit;

    protected BaseChargeProjectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView value, TextView name, TextView unit) {
        // The local field count goes straight to ViewDataBinding; the only subclass shown passes
        // 0.
        super(bindingComponent, root, localFieldCount);
        this.value = value;
        this.name = name;
        this.unit = unit;
    }

    public abstract void setChargeProject(LmjChargeProjectBean chargeProject);
}
