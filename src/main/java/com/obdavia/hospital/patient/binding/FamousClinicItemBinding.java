/*
 * Holds the views of one famous clinic row (avatar, wrapper, name and level) plus the FamousClinic
 * bean. A subclass supplies the views through the constructor and implements setFamousClinic.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.FamousClinic;

public abstract class FamousClinicItemBinding extends android.databinding.ViewDataBinding {

    protected FamousClinic mFamousClinic;
    public final android.widget.ImageView avatar;
    public final LinearLayout wrapper;
    public final TextView name;
    public final TextView level;

    protected FamousClinicItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView avatar
        , LinearLayout wrapper
        , TextView name
        , TextView level
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.wrapper = wrapper;
        this.name = name;
        this.level = level;
    }



    /**
     * The only entry point for the bean declared here. How it affects the views is left to the
     * subclass.
     */
    public abstract void setFamousClinic(FamousClinic famousClinic);

}
