/*
 * Abstract binding base that holds a TeamPackageBean and declares setTeamPackage for a concrete
 * binding to implement; it has no view fields of its own, so any views belong to the subclass.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.bean.TeamPackageBean;

public abstract class TeamPackageItemBase extends android.databinding.ViewDataBinding
{
    protected TeamPackageBean teamPackage;

    protected TeamPackageItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount)
    {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTeamPackage(TeamPackageBean teamPackage);
}
