/*
 * Base for the work-team row binding. It exposes the department, name and position text views, and
 * holds the DoctorWorkTeamBean that a subclass takes through setItem.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.DoctorWorkTeamBean;

public abstract class DoctorWorkTeamItemBaseBinding extends ViewDataBinding {

    public final TextView departmentView;
    public final TextView nameView;
    public final TextView positionView;

    protected DoctorWorkTeamItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView departmentView, TextView nameView, TextView positionView) {
        super(bindingComponent, root, localFieldCount);
        this.departmentView = departmentView;
        this.nameView = nameView;
        this.positionView = positionView;
    }


    /**
     * DoctorWorkTeamItemBinding stores the bean in mItem, and its executeBindings reads the three
     * text fields from it.
     */
    public abstract void setItem(DoctorWorkTeamBean item);


    protected DoctorWorkTeamBean mItem;
}
