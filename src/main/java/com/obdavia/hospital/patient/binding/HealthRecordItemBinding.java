package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.HealthRecordBean;

/**
 * Row binding for a health record. The check box state is two-way: executeBindings() writes the bean's isChecked
 * into it, and changes flow back through a listener.
 */
public abstract class HealthRecordItemBinding extends android.databinding.ViewDataBinding {

    protected HealthRecordBean mHealthRecordBean;
    public final CheckBox checkBox;
    public final android.widget.ImageView avatar;
    public final TextView name;
    public final TextView status;

    protected HealthRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , android.widget.ImageView avatar
        , TextView name
        , TextView status
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.avatar = avatar;
        this.name = name;
        this.status = status;
    }



    /**
     * A new bean reloads the check box and name on the next pass.
     */
    public abstract void setHealthRecordBean(HealthRecordBean healthRecordBean);

}
