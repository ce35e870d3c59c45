/*
 * Base for the reminder list item. It exposes the icon, name, time and title views, and a
 * DrugReminderItemBean slot that a subclass fills through setItem.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.DrugReminderItemBean;

public abstract class DrugReminderItemBaseBinding extends ViewDataBinding {


    public final ImageView iconView;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView titleView;

    protected DrugReminderItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView iconView, TextView nameView, TextView timeView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.titleView = titleView;
    }


    /**
     * In DrugReminderItemBinding this only stores the argument in mItem.
     */
    public abstract void setItem(DrugReminderItemBean item);

    /**
     * DrugReminderItemBinding's binding pass does not read this field.
     */
    protected DrugReminderItemBean mItem;
}
