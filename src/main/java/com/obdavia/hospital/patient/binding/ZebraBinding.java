/*
 * Abstract binding that exposes one Zebra view from an inflated layout and declares no bound
 * variable.
 */
package com.obdavia.hospital.patient.binding;

import com.melvarex.base.widget.Zebra;

public abstract class ZebraBinding extends android.databinding.ViewDataBinding {

    public final Zebra zebra;
    protected ZebraBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , Zebra zebra) {
        super(bindingComponent, root_, localFieldCount);
        this.zebra = zebra;
    }

}
