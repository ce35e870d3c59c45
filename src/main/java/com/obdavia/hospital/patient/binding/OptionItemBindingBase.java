/*
 * Keeps the icon, title, description and option views of an option row as public final fields, set
 * once in the constructor after ViewDataBinding has been initialised. No bound variable is
 * declared.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class OptionItemBindingBase extends android.databinding.ViewDataBinding {

    public final ImageView icon;

    public final TextView tvTitle;

    public final TextView tvDes;

    public final TextView tvOption;

    protected OptionItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView icon, TextView tvTitle, TextView tvDes, TextView tvOption) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.tvTitle = tvTitle;
        this.tvDes = tvDes;
        this.tvOption = tvOption;
    }

}
