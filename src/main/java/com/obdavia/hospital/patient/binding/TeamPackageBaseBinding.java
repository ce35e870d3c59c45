/*
 * Exposes a check box and three texts (price, service info and package name) of a team package
 * row, and declares the teamPackage variable that subclasses take through setTeamPackage. The bean
 * is held in a protected field, so a subclass can read it while binding and write to it from a
 * listener.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.TeamPackageBean;

public abstract class TeamPackageBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final CheckBox checkBox;
    public final TextView priceText;
    public final TextView serviceInfoText;
    public final TextView packageNameText;
    // variables
    protected TeamPackageBean teamPackage;

    protected TeamPackageBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , TextView priceText
        , TextView serviceInfoText
        , TextView packageNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.priceText = priceText;
        this.serviceInfoText = serviceInfoText;
        this.packageNameText = packageNameText;
    }
    public abstract void setTeamPackage(TeamPackageBean teamPackage);
}
