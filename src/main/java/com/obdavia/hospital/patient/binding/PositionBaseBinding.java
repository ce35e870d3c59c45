/*
 * Base type for a position row binding: holds a protected PositionBean for the subclass to read
 * when binding, and a public name text view set once from the constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.PositionBean;

public abstract class PositionBaseBinding extends android.databinding.ViewDataBinding {
    protected PositionBean position;
    public final TextView nameText;

    protected PositionBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

}
