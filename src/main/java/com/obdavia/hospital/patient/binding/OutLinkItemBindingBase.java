/*
 * Declares the icon and the address, level and link-name texts of a link row, plus the OutLinkBean
 * they show. The constructor initialises ViewDataBinding and then stores the given views;
 * subclasses implement setOutLink to accept a new bean.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.OutLinkBean;

public abstract class OutLinkItemBindingBase extends android.databinding.ViewDataBinding {

    public final ImageView icon;

    public final TextView tvAddress;

    public final TextView tvLevel;

    public final TextView tvLinkName;

    protected OutLinkBean outLink;

    protected OutLinkItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView icon, TextView tvAddress, TextView tvLevel, TextView tvLinkName) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.tvAddress = tvAddress;
        this.tvLevel = tvLevel;
        this.tvLinkName = tvLinkName;
    }

    public abstract void setOutLink(OutLinkBean outLink);

}
