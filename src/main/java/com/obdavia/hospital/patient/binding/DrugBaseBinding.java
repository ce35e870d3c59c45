/*
 * Base type for a drug row binding: holds the bound AddDrugBean and exposes the name edit box, the
 * delete and phone icons and a divider as public final fields. The subclass constructor sets them
 * once, and setDrug is left abstract for the subclass.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obdavia.hospital.patient.bean.AddDrugBean;

public abstract class DrugBaseBinding extends android.databinding.ViewDataBinding {
    protected AddDrugBean drug;
    public final EditText nameEdit;
    public final ImageView deleteIcon;
    public final ImageView phoneIcon;
    public final View lineView;

    protected DrugBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        EditText nameEdit, ImageView deleteIcon, ImageView phoneIcon, View lineView) {
        super(bindingComponent, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.deleteIcon = deleteIcon;
        this.phoneIcon = phoneIcon;
        this.lineView = lineView;
    }
    public abstract void setDrug(AddDrugBean drug);

}
