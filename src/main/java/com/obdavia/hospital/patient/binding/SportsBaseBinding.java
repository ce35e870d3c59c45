/*
 * Base type for a sports row binding: holds the bound AddSportsBean and exposes the duration and
 * name edit boxes and a delete icon as public final fields. The subclass constructor sets them
 * once, and setSports is left abstract for the subclass.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obdavia.hospital.patient.bean.AddSportsBean;

public abstract class SportsBaseBinding extends android.databinding.ViewDataBinding {
    protected AddSportsBean sports;
    public final EditText durationEdit;
    public final EditText nameEdit;
    public final ImageView deleteIcon;

    protected SportsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        EditText durationEdit, EditText nameEdit, ImageView deleteIcon) {
        super(bindingComponent, root, localFieldCount);
        this.durationEdit = durationEdit;
        this.nameEdit = nameEdit;
        this.deleteIcon = deleteIcon;
    }
    public abstract void setSports(AddSportsBean sports);

}
