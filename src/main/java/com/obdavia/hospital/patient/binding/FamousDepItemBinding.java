/*
 * Holds the views of one famous department row and its FamousDep bean. FamousDepItemBindingImpl
 * passes in the views and implements setFamousDep, filling name, type and hospitalName from the
 * bean. Avatar, wrapper and description are only located.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.FamousDep;

public abstract class FamousDepItemBinding extends android.databinding.ViewDataBinding {

    protected FamousDep mFamousDep;
    public final android.widget.ImageView avatar;
    public final LinearLayout wrapper;
    /**
     * Found by id and never written by FamousDepItemBindingImpl.
     */
    public final TextView description;
    public final TextView hospitalName;
    public final TextView type;
    public final TextView name;

    protected FamousDepItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView avatar
        , LinearLayout wrapper
        , TextView description
        , TextView hospitalName
        , TextView type
        , TextView name
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.wrapper = wrapper;
        this.description = description;
        this.hospitalName = hospitalName;
        this.type = type;
        this.name = name;
    }



    public abstract void setFamousDep(FamousDep famousDep);

}
