/*
 * Abstract binding base for an area row, holding the name TextView and the Area bean that a
 * concrete binding reads when it rebinds.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Area;

public abstract class AreaItemBase extends android.databinding.ViewDataBinding
{
    public final TextView areaNameView;
    protected Area area;

    protected AreaItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView areaNameView)
    {
        super(bindingComponent, root, localFieldCount);

        this.areaNameView = areaNameView;
    }

    /**
     * Implementations store the bean and schedule a rebind.
     */
    public abstract void setArea(Area area);
}
