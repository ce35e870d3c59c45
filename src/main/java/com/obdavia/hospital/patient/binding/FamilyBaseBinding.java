/*
 * Base type for a family row binding: holds the bound PlatFamilyBean and a public name text view.
 * setFamily is left abstract for the subclass to implement.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.PlatFamilyBean;

public abstract class FamilyBaseBinding extends android.databinding.ViewDataBinding {
    protected PlatFamilyBean family;
    public final TextView nameText;

    protected FamilyBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }
    public abstract void setFamily(PlatFamilyBean family);

}
