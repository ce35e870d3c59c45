/*
 * Base for the drug reminder row. It exposes an icon and four text views, and declares setItem,
 * through which a subclass takes the DrugReminderBean whose fields fill the texts.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.DrugReminderBean;

public abstract class DrugReminderBaseBinding extends ViewDataBinding {


    public final ImageView iconView;
    public final TextView doctorView;
    public final TextView drugNameView;
    public final TextView rateView;
    public final TextView timeView;

    protected DrugReminderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView iconView, TextView doctorView, TextView drugNameView, TextView rateView
            , TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.doctorView = doctorView;
        this.drugNameView = drugNameView;
        this.rateView = rateView;
        this.timeView = timeView;
    }


    /**
     * DrugReminderBinding keeps the bean in mItem, and its binding pass reads rate, drugName, time
     * and doctor from it.
     */
    public abstract void setItem(DrugReminderBean item);

    /**
     * May be null, in which case DrugReminderBinding sets all four texts to null.
     */
    protected DrugReminderBean mItem;
}
