/*
 * Keeps the ConstraintLayout, icon, title and description of a titled image row as public final
 * fields. They are stored once in the constructor, after ViewDataBinding has been given the
 * component, root and local field count. No bound variable is declared.
 */
package com.obdavia.hospital.patient.binding;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TitleImageItemBindingBase extends android.databinding.ViewDataBinding {

    public final ConstraintLayout constraintLayout;

    public final ImageView icon;

    public final TextView tvTitle;

    public final TextView tvDes;

    protected TitleImageItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout constraintLayout, ImageView icon, TextView tvTitle, TextView tvDes) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.icon = icon;
        this.tvTitle = tvTitle;
        this.tvDes = tvDes;
    }

}
