/*
 * Holds the checkbox, layout and name views of an option row as public final fields, plus the
 * OptionValue that subclasses bind. The constructor passes the component, root and local field
 * count to ViewDataBinding, then stores the views it is given.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.OptionValue;

public abstract class CheckItemBindingBase extends android.databinding.ViewDataBinding {

    public final CheckBox checkBox;

    public final LinearLayout layoutOption;

    public final TextView tvName;

    protected OptionValue optionValue;

    protected CheckItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            CheckBox checkBox, LinearLayout layoutOption, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.layoutOption = layoutOption;
        this.tvName = tvName;
    }

    public abstract void setOptionValue(OptionValue optionValue);

}
