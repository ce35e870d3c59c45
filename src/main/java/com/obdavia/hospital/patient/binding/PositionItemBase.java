/*
 * Abstract binding base for a position row, holding the name TextView and the Position bean that a
 * concrete binding reads when it rebinds.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Position;

public abstract class PositionItemBase extends android.databinding.ViewDataBinding
{
    public final TextView nameView;
    protected Position position;

    protected PositionItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView nameView)
    {
        super(bindingComponent, root, localFieldCount);

        this.nameView = nameView;
    }

    /**
     * Implementations store the bean and schedule a rebind.
     */
    public abstract void setPosition(Position position);
}
